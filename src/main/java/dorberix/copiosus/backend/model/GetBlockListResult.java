package dorberix.copiosus.backend.model;

import java.util.List;

/**
 * A status plus the users the caller has blocked.
 */
public class GetBlockListResult extends StatusResult {

    private List<UserData> users;

    public GetBlockListResult(int status, List<UserData> users) {
        super(status);

        this.users = users;
    }

    public List<UserData> getUsers() {
        return users;
    }
}
