/*
 * Has the same shape as AddUserToGroupResult: a status plus an optional GroupData, which stays
 * null when only the status is given.
 */
package dorberix.copiosus.backend.model;

public class CreateGroupResult extends StatusResult {

    private GroupData group;

    public CreateGroupResult(int status) {
        super(status);
    }

    public CreateGroupResult(int status, GroupData group) {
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
