package dorberix.copiosus.backend.model;

import java.util.UUID;

public class UnblockUserData extends BaseData {

    private UUID userId;

    public UnblockUserData(UUID userId) {
        this.userId = userId;
    }
}
