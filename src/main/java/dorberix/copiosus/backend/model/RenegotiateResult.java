/*
 * Holds a status, plus session key and public key fields that start null.
 */
package dorberix.copiosus.backend.model;

public class RenegotiateResult extends StatusResult {

    public RenegotiateResult(int status) {
        super(status);
    }

    private String sessionKey = null;
    private String publicKey = null;
}
