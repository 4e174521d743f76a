package dorberix.copiosus.backend.model;

import java.util.UUID;

public class DeleteUserData extends BaseData {

    private UUID userId;

    public DeleteUserData(UUID userId) {
        this.userId = userId;
    }
}
