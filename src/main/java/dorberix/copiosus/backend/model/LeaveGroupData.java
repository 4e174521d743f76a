package dorberix.copiosus.backend.model;

import java.util.UUID;

public class LeaveGroupData extends BaseData {

    private UUID groupId;

    public LeaveGroupData(UUID groupId) {
        this.groupId = groupId;
    }
}
