/*
 * Holds descriptive fields for a file: name, size, a SHA-256 hash kept as text, whether a security
 * key encrypted it, and its AES mode. It is a mutable bean with a no-argument constructor and
 * setters, plus an all-fields constructor. It computes and validates none of these values.
 */
package dorberix.copiosus.backend;

import dorberix.copiosus.common.encryption.AesMode;

public class MetaInformation {

    private String fileName;

    private long sizeInBytes;

    /**
     * Stored as given. Nothing here computes the hash or checks it against the file.
     */
    private String hashSHA256;

    /**
     * The setter's parameter name drops the "is" prefix but writes this same field.
     */
    private boolean isEncryptedBySecurityKey;

    private AesMode aesMode;

    /**
     * Leaves the string fields and aesMode null, the size at 0 and the encryption flag false until
     * the setters fill them.
     */
    public MetaInformation() {
    }

    public MetaInformation(String fileName, long sizeInBytes, String hashSHA256, boolean isEncryptedBySecurityKey, AesMode aesMode) {
        this.fileName = fileName;
        this.sizeInBytes = sizeInBytes;
        this.hashSHA256 = hashSHA256;
        this.isEncryptedBySecurityKey = isEncryptedBySecurityKey;
        this.aesMode = aesMode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSizeInBytes() {
        return sizeInBytes;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public String getHashSHA256() {
        return hashSHA256;
    }

    public void setHashSHA256(String hashSHA256) {
        this.hashSHA256 = hashSHA256;
    }

    public boolean isEncryptedBySecurityKey() {
        return isEncryptedBySecurityKey;
    }

    public void setEncryptedBySecurityKey(boolean encryptedBySecurityKey) {
        isEncryptedBySecurityKey = encryptedBySecurityKey;
    }

    public AesMode getAesMode() {
        return aesMode;
    }

    public void setAesMode(AesMode aesMode) {
        this.aesMode = aesMode;
    }
}
