package dorberix.copiosus.backend.model;

import java.util.List;

/**
 * A status plus the caller's contacts and fellow group members.
 */
public class GetUsersResult extends StatusResult {

    private List<UserData> users;

    public GetUsersResult(int status, List<UserData> users) {
        super(status);

        this.users = users;
    }

    public List<UserData> getUsers() {
        return users;
    }
}
