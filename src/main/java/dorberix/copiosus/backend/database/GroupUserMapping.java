package dorberix.copiosus.backend.database;

import java.util.UUID;

/**
 * Membership of one user in one group.
 */
public class GroupUserMapping {

    public GroupUserMapping() { }

    public GroupUserMapping(long id, UUID groupId, UUID userId) {
        this.id = id;
        this.groupId = groupId;
        this.userId = userId;
    }

    private long id;

    private UUID groupId;

    private UUID userId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public UUID getGroupId() {
        return groupId;
    }

    public void setGroupId(UUID groupId) {
        this.groupId = groupId;
    }

    public UUID getUserId() {
        return userId;
    }

    public void setUserId(UUID userId) {
        this.userId = userId;
    }
}
