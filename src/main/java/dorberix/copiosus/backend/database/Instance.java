package dorberix.copiosus.backend.database;

import java.util.UUID;

import dorberix.copiosus.common.encryption.AesMode;
import dorberix.copiosus.common.utility.Constant;

/**
 * A stored instance (device) of a user with its public keys, hostname and platform.
 */
public class Instance {

    public Instance() { }

    private long id;

    private UUID userId;

    private UUID instanceId;

    private String publicKeyEncrypt;

    private String publicKeyParanoidEncrypt;

    private String hostname;

    private String platform;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public UUID getUserId() {
        return userId;
    }

    public void setUserId(UUID userId) {
        this.userId = userId;
    }

    public UUID getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(UUID instanceId) {
        this.instanceId = instanceId;
    }

    public String getPublicKeyEncrypt() {
        return publicKeyEncrypt;
    }

    public void setPublicKeyEncrypt(String publicKeyEncrypt) {
        this.publicKeyEncrypt = publicKeyEncrypt;
    }

    public String getPublicKeyParanoidEncrypt() {
        return publicKeyParanoidEncrypt;
    }

    public void setPublicKeyParanoidEncrypt(String publicKeyParanoidEncrypt) {
        this.publicKeyParanoidEncrypt = publicKeyParanoidEncrypt;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Not stored: Android instances use AES_GCM, instances of another named platform AES_CBC. A
     * missing platform falls back to AES_GCM, as AesMode.fromInt does.
     */
    public AesMode getAesMode() {
        if (platform == null || Constant.PLATFORM.equals(platform)) {
            return AesMode.AES_GCM;
        }
        return AesMode.AES_CBC;
    }
}
