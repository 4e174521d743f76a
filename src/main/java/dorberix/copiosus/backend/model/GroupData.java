package dorberix.copiosus.backend.model;

import java.util.List;
import java.util.UUID;

/**
 * A group as the server sends it, with the ids of its members.
 */
public class GroupData {

    private UUID id;
    private String groupName;
    private List<UUID> userIds;

    public GroupData(UUID id, String groupName, List<UUID> userIds) {
        this.id = id;
        this.groupName = groupName;
        this.userIds = userIds;
    }

    public UUID getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<UUID> getUserIds() {
        return userIds;
    }
}
