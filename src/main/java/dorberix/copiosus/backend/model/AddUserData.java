package dorberix.copiosus.backend.model;

public class AddUserData extends BaseData {

    private String userName;

    public AddUserData(String userName) {
        this.userName = userName;
    }
}
