/*
 * Pairs a status with an optional GroupData. The status-only constructor leaves group null, so
 * callers check it before use.
 */
package dorberix.copiosus.backend.model;

public class AddUserToGroupResult extends StatusResult {

    private GroupData group;

    public AddUserToGroupResult(int status) {
        super(status);
    }

    public AddUserToGroupResult(int status, GroupData group) {
        super(status);
        this.group = group;
    }

    public GroupData getGroup() {
        return group;
    }

    public void setGroup(GroupData group) {
        this.group = group;
    }
}
