/*
 * Returns a login status with a UUID token and a string code. The status-only constructor leaves
 * both null, so only results built with the full constructor carry them.
 */
package dorberix.copiosus.backend.model;

import java.util.UUID;

public class LoginResult extends StatusResult {

    private UUID token;
    private String code;

    public LoginResult(int status) {
        super(status);
    }

    public LoginResult(int status, UUID token, String code) {
        super(status);

        this.token = token;
        this.code = code;
    }

    public UUID getToken() {
        return token;
    }

    public void setToken(UUID token) {
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
