package dorberix.copiosus.model;

import lombok.Getter;
import lombok.Setter;
import dorberix.copiosus.common.encryption.AesMode;

/**
 * File meta data of a message. With the empty constructor, strings and aesMode stay null and the
 * size stays 0.
 */
@Getter
public class MetaInformationModel {

    /**
     * File name.
     */
    @Setter
    private String fileName;

    /**
     * File size in bytes.
     */
    private long sizeInBytes;

    /**
     * Hash of file with SHA256.
     */
    private String hashSHA256;

    /**
     * Indicate if message is encrypted with security key.
     */
    @Setter
    private boolean isEncryptedBySecurityKey;

    /**
     * AES mode used to encrypt.
     */
    @Setter
    private AesMode aesMode;

    /**
     * Ctor.
     */
    public MetaInformationModel() {
    }

    /**
     * Ctor.
     * @param fileName File name.
     * @param sizeInBytes File size in bytes.
     * @param hashSHA256 Hash of file with SHA256.
     */
    public MetaInformationModel(
            final String fileName,
            final long sizeInBytes,
            final String hashSHA256) {

        // sizeInBytes and hashSHA256 are set only here because they have no setters.
        this.fileName = fileName;
        this.sizeInBytes = sizeInBytes;
        this.hashSHA256 = hashSHA256;
    }
}
