/*
 * Carries one public key in a public field, which stays null until assigned directly.
 */
package dorberix.copiosus.backend.model;

public class RenegotiateData {

    public RenegotiateData() { }

    public String publicKey = null;

}
