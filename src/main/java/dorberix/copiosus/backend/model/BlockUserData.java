package dorberix.copiosus.backend.model;

import java.util.UUID;

public class BlockUserData extends BaseData {

    private UUID userId;

    public BlockUserData(UUID userId) {
        this.userId = userId;
    }
}
