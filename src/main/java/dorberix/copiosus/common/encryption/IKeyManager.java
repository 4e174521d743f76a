/*
 * Contract for managing key pairs by KeyPairType, exporting public key bytes as PEM, deriving key
 * bytes from a password, exposing the encryption key pair, and storing a security key string per
 * group UUID.
 */
package dorberix.copiosus.common.encryption;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.UUID;

import dorberix.copiosus.common.exception.ApplicationException;

public interface IKeyManager {
    boolean existKeyPair(KeyPairType type);
    void generateKeyPair(KeyPairType type) throws ApplicationException;
    String publicKeyToPEM(byte[] publicKey);
    byte[] deriveKey(String password) throws ApplicationException;
    PublicKey getKeyEncryptPublic();
    PrivateKey getKeyEncryptPrivate();
    void setSecurityKey(UUID groupId, String securityKey) throws ApplicationException;
    String getSecurityKey(UUID groupId);
}
