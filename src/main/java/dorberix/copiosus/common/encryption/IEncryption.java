/*
 * Contract for the app's cryptography: RSA key generation and wrapping, AES in the AesMode modes,
 * hybrid message encryption, SHA-256 hashing and security-key helpers.
 */
package dorberix.copiosus.common.encryption;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;

import dorberix.copiosus.common.exception.ApplicationException;

public interface IEncryption {
    KeyPair generateKeyPair() throws ApplicationException;
    /**
     * These two declare the broad Exception, while Encryption narrows both to
     * ApplicationException.
     */
    byte[] encryptRsa(byte[] data, PublicKey key) throws Exception;
    byte[] decryptRsa(byte[] data, PrivateKey key) throws Exception;
    byte[] encryptAes(byte[] plainText, byte[] key, AesMode aesMode) throws Exception;
    byte[] decryptAes(byte[] cipherTextAndIv, byte[] key, AesMode aesMode) throws Exception;
    RSAPublicKey getPublicKeyFromString(String keyString) throws Exception;
    byte[] encryptMessage(PublicKey key, String message, AesMode aesMode) throws ApplicationException;
    String decryptMessage(PrivateKey key, byte[] encyptedData, AesMode aesMode) throws ApplicationException;
    byte[] generateSHA256(byte[] data) throws ApplicationException;
    /**
     * In Encryption, these two return null on failure instead of throwing.
     */
    byte[] encryptBySecurityKey(byte[] data, byte[] securityKey, AesMode aesMode);
    byte[] decryptBySecurityKey(byte[] data, byte[] securityKey, AesMode aesMode);
}
