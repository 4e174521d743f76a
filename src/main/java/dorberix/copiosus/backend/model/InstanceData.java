/*
 * Describes one instance of a user: its id, its owner's user id, two public keys kept as strings,
 * its hostname and its platform. It is a plain holder, with a no-arg constructor and setters next
 * to the full constructor.
 */
package dorberix.copiosus.backend.model;

import java.util.UUID;

public class InstanceData {

    public InstanceData() {
    }

    /**
     * Four of the six arguments are strings and two are UUIDs. Swapping publicKeyEncrypt with
     * publicKeySign, or hostname with platform, compiles and silently stores the wrong value.
     */
    public InstanceData(UUID instanceId, UUID userId, String publicKeyEncrypt, String publicKeySign, String hostname, String platform) {
        this.instanceId = instanceId;
        this.userId = userId;
        this.publicKeyEncrypt = publicKeyEncrypt;
        this.publicKeySign = publicKeySign;
        this.hostname = hostname;
        this.platform = platform;
    }

    private UUID instanceId;
    private UUID userId;
    /**
     * The encrypt and sign keys are separate strings, and nothing here checks their format.
     */
    private String publicKeyEncrypt;
    private String publicKeySign;
    private String hostname;
    private String platform;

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

    public String getPublicKeySign() {
        return publicKeySign;
    }

    public void setPublicKeySign(String publicKeySign) {
        this.publicKeySign = publicKeySign;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public UUID getUserId() {
        return userId;
    }

    public void setUserId(UUID userId) {
        this.userId = userId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
