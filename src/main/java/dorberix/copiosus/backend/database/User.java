package dorberix.copiosus.backend.database;

import java.util.List;
import java.util.UUID;

/**
 * A stored user. groupIds are not a column: they come from the group user mappings.
 */
public class User {

    public User() { }

    public User(long id, UUID userId, String userName, boolean isActive, String securityKey, String description, int unreadMessageCount, boolean isDynamicIV, List<UUID> groupIds, boolean isConnected) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.isActive = isActive;
        this.securityKey = securityKey;
        this.description = description;
        this.unreadMessageCount = unreadMessageCount;
        this.isDynamicIV = isDynamicIV;
        this.groupIds = groupIds;
        this.isConnected = isConnected;
    }

    private long id;

    private UUID userId;

    private String userName;

    private boolean isActive;

    private String securityKey;

    private String description;

    private int unreadMessageCount;

    private boolean isDynamicIV;

    private List<UUID> groupIds;

    private boolean isConnected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public UUID getUserId() {
        return userId;
    }

    public void setUserId(UUID userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isDynamicIV() {
        return isDynamicIV;
    }

    public void setDynamicIV(boolean dynamicIV) {
        isDynamicIV = dynamicIV;
    }

    public List<UUID> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<UUID> groupIds) {
        this.groupIds = groupIds;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }
}
