package dorberix.copiosus.backend.model;

import java.util.UUID;

/**
 * A pending strong authentication: its transaction token, the code to compare and the action it
 * guards (e.g. "login").
 */
public class GetPendingScaResult extends StatusResult {

    private UUID token;
    private String code;
    private String action;

    public GetPendingScaResult(int status, UUID token, String code, String action) {
        super(status);

        this.token = token;
        this.code = code;
        this.action = action;
    }

    public UUID getToken() {
        return token;
    }

    public String getCode() {
        return code;
    }

    public String getAction() {
        return action;
    }
}
