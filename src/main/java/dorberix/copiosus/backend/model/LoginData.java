package dorberix.copiosus.backend.model;

import java.util.UUID;

/**
 * Login of one app instance. hostname is the device name and publicKey the PEM of the instance's
 * encryption key.
 */
public class LoginData extends BaseData {

    private UUID appInstanceId;
    private String username;
    private String password;
    private String hostname;
    private String pushToken;
    private String platform;
    private String publicKey;

    public LoginData(UUID appInstanceId, String username, String password, String hostname, String pushToken, String platform, String publicKey) {
        this.appInstanceId = appInstanceId;
        this.username = username;
        this.password = password;
        this.hostname = hostname;
        this.pushToken = pushToken;
        this.platform = platform;
        this.publicKey = publicKey;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getHostname() {
        return hostname;
    }
}
