package dorberix.copiosus.backend.model;

import java.util.List;

/**
 * A status plus the groups the caller belongs to.
 */
public class GetGroupsResult extends StatusResult {

    private List<GroupData> groups;

    public GetGroupsResult(int status, List<GroupData> groups) {
        super(status);

        this.groups = groups;
    }

    public List<GroupData> getGroups() {
        return groups;
    }
}
