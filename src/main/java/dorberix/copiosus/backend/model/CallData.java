package dorberix.copiosus.backend.model;

import java.util.UUID;

public class CallData extends BaseData {

    private UUID userId;

    public CallData(UUID userId) {
        this.userId = userId;
    }
}
