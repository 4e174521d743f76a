package dorberix.copiosus.backend.model;

public class CreateGroupData extends BaseData {

    private String groupName;

    public CreateGroupData(String groupName) {
        this.groupName = groupName;
    }
}
