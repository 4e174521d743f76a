package dorberix.copiosus.backend.model;

import java.util.UUID;

public class RemoveUserFromGroupData extends BaseData {

    private UUID groupId;
    private UUID userId;

    public RemoveUserFromGroupData(UUID groupId, UUID userId) {
        this.groupId = groupId;
        this.userId = userId;
    }
}
