package dorberix.copiosus.backend.model;

/**
 * A status plus the user that was added.
 */
public class AddUserResult extends StatusResult {

    private UserData user;

    public AddUserResult(int status, UserData user) {
        super(status);

        this.user = user;
    }

    public UserData getUser() {
        return user;
    }
}
