package dorberix.copiosus.backend.model;

import java.util.UUID;

public class PushTokenData extends BaseData {

    private UUID appInstanceId;
    private String pushToken;
    private String platform;

    public PushTokenData(UUID appInstanceId, String pushToken, String platform) {
        this.appInstanceId = appInstanceId;
        this.pushToken = pushToken;
        this.platform = platform;
    }

    public UUID getAppInstanceId() {
        return appInstanceId;
    }
}
