/*
 * Returns a status with an email string and a flag for whether SCA is enabled. The one constructor
 * sets all three together, so this result cannot be built from a status alone.
 */
package dorberix.copiosus.backend.model;

public class GetCredentialResult extends StatusResult {

    private String email;
    private boolean scaEnabled;

    public GetCredentialResult(int status, String email, boolean scaEnabled) {
        super(status);

        this.email = email;
        this.scaEnabled = scaEnabled;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isScaEnabled() {
        return scaEnabled;
    }

    public void setScaEnabled(boolean scaEnabled) {
        this.scaEnabled = scaEnabled;
    }
}
