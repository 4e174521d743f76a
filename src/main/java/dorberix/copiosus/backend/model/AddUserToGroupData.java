package dorberix.copiosus.backend.model;

import java.util.UUID;

public class AddUserToGroupData extends BaseData {

    private UUID groupId;
    private String userName;

    public AddUserToGroupData(UUID groupId, String userName) {
        this.groupId = groupId;
        this.userName = userName;
    }
}
