package dorberix.copiosus.backend.database;

import java.util.UUID;

/**
 * A stored group. id is the numeric storage key and groupId the server's UUID.
 */
public class Group {

    public Group() { }

    public Group(long id, UUID groupId, String groupName, boolean isActive, int unreadMessageCount) {
        this.id = id;
        this.groupId = groupId;
        this.groupName = groupName;
        this.isActive = isActive;
        this.unreadMessageCount = unreadMessageCount;
    }

    private long id;

    private UUID groupId;

    private String groupName;

    private boolean isActive;

    private int unreadMessageCount;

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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
