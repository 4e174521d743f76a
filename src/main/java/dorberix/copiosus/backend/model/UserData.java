package dorberix.copiosus.backend.model;

import java.util.List;
import java.util.UUID;

/**
 * A user as the server sends it: the groups shared with the caller, whether the user is a contact
 * of the caller, and the user's instances.
 */
public class UserData {

    private UUID id;
    private String userName;
    private List<UUID> groupIds;
    private boolean connected;
    private List<InstanceData> instances;

    public UserData(UUID id, String userName, List<UUID> groupIds, boolean connected, List<InstanceData> instances) {
        this.id = id;
        this.userName = userName;
        this.groupIds = groupIds;
        this.connected = connected;
        this.instances = instances;
    }

    public UUID getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public List<UUID> getGroupIds() {
        return groupIds;
    }

    public boolean isConnected() {
        return connected;
    }

    public List<InstanceData> getInstances() {
        return instances;
    }
}
