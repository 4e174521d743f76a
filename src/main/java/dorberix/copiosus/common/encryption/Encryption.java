/*
 * Provides hybrid public-key encryption for text and symmetric AES encryption for raw bytes.
 * encryptMessage draws a random 32-byte key, wraps it with RSA-OAEP under the given public key,
 * encrypts the text with AES under that key, and joins the wrapped key to the IV-prefixed
 * ciphertext. decryptMessage splits that same layout and reverses each step. encryptAes and
 * decryptAes share the layout of a 16-byte IV followed by ciphertext, in CBC or GCM as AesMode
 * selects. The security-key methods wrap that AES pair and return null instead of throwing. No
 * field holds mutable state, and each cipher call builds its own Cipher.
 */
package dorberix.copiosus.common.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.ArrayUtility;

public class Encryption implements IEncryption {

    private static final ILogger logger = LogManager.getLogger();

    private final String ALGORITHM_RSA = "RSA";
    private final String ALGORITHM_AES = "AES";
    /**
     * With OAEP, the wrapped output is as long as the RSA modulus, which is 256 bytes for the
     * 2048-bit keys generated here. This is the split point decryptMessage uses.
     */
    private final String RSA_MODE_OAEP_SHA512 = "RSA/NONE/OAEPwithSHA-512andMGF1Padding";
    private final String AES_MODE_GCM = "AES/GCM/NoPadding";
    private final String AES_MODE_CBC = "AES/CBC/PKCS5Padding";

    private final int RSA_KEY_SIZE_BITS = 2048;
    /**
     * Both directions rely on this length: the IV is written as the first 16 bytes of AES output
     * and read back from the same offset.
     */
    private final int AES_IV_SIZE_BYTES = 16;
    /**
     * 32 random bytes give a 256-bit AES key, drawn fresh for each message.
     */
    private final int RANDOM_PASSWORD_BYTES = 32;

    public Encryption() {
    }

    @Override
    public KeyPair generateKeyPair() throws ApplicationException {
        try {

            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(ALGORITHM_RSA);
            keyGen.initialize(RSA_KEY_SIZE_BITS);

            return keyGen.genKeyPair();

        } catch (Exception ex) {
            // Any provider or parameter failure is rewrapped, so callers handle a single exception
            // type.
            throw new ApplicationException("[generateKeyPair] Could not generate keypair.", ex);
        }
    }

    @Override
    public byte[] encryptRsa(byte[] data, PublicKey key) throws ApplicationException {
        try {
            Cipher keyCipher = Cipher.getInstance(RSA_MODE_OAEP_SHA512);
            keyCipher.init(Cipher.ENCRYPT_MODE, key);
            // The input must fit in one OAEP block. For a 2048-bit key with SHA-512 that is 256 -
            // 2*64 - 2 = 126 bytes, so a 32-byte message key fits but longer data makes doFinal
            // throw.
            return keyCipher.doFinal(data);
        } catch (Exception ex) {
            throw new ApplicationException("[encryptRsa]", ex);
        }
    }

    @Override
    public byte[] decryptRsa(byte[] data, PrivateKey key) throws ApplicationException {
        try {
            Cipher keyCipher = Cipher.getInstance(RSA_MODE_OAEP_SHA512);
            keyCipher.init(Cipher.DECRYPT_MODE, key);
            return keyCipher.doFinal(data);
        } catch (Exception ex) {
            throw new ApplicationException("[decryptRsa]", ex);
        }
    }

    @Override
    public byte[] encryptAes(byte[] plainText, byte[] key, AesMode aesMode) throws Exception {

        String mode;
        // Only AES_CBC selects CBC; any other value, including null, uses GCM.
        if (aesMode == AesMode.AES_CBC) {
            mode = AES_MODE_CBC;
        } else {
            mode = AES_MODE_GCM;
        }

        Cipher cipher = Cipher.getInstance(mode);
        // The key length picks the AES variant: 16, 24 or 32 bytes are accepted, and other lengths
        // make init throw.
        SecretKeySpec keySpec = new SecretKeySpec(key, ALGORITHM_AES);
        // A fresh random IV per call means encrypting the same input twice gives different output.
        byte[] iv = generateIv();

        AlgorithmParameterSpec ivSpec = new IvParameterSpec(iv);

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] cipherText = cipher.doFinal(plainText);

        // The output is the 16-byte IV followed by the ciphertext. For example, 10 plaintext bytes
        // in CBC pad to 16, giving 16 + 16 = 32 bytes.
        return ArrayUtility.concat(iv, cipherText);
    }

    @Override
    public byte[] decryptAes(byte[] cipherTextAndIv, byte[] key, AesMode aesMode) throws Exception {

        String mode;
        if (aesMode == AesMode.AES_CBC) {
            mode = AES_MODE_CBC;
        } else {
            mode = AES_MODE_GCM;
        }

        Cipher cipher = Cipher.getInstance(mode);
        SecretKeySpec keySpec = new SecretKeySpec(key, ALGORITHM_AES);

        byte[] iv = Arrays.copyOfRange(cipherTextAndIv, 0, AES_IV_SIZE_BYTES);
        // Input shorter than 16 bytes makes this copyOfRange throw IllegalArgumentException,
        // because its start would exceed its end.
        byte[] cipherText = Arrays.copyOfRange(cipherTextAndIv, AES_IV_SIZE_BYTES, cipherTextAndIv.length);

        AlgorithmParameterSpec ivSpec = new IvParameterSpec(iv);

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        return cipher.doFinal(cipherText);
    }

    @Override
    public RSAPublicKey getPublicKeyFromString(String keyString) throws Exception {
        // Removes the PEM header together with its trailing newline, and the footer, so only the
        // base64 body is decoded.
        keyString = keyString.replace("-----BEGIN PUBLIC KEY-----\n", "");
        keyString = keyString.replace("-----END PUBLIC KEY-----", "");

        byte[] byteKey = Base64.decode(keyString, Base64.NO_WRAP);
        KeyFactory kf = KeyFactory.getInstance(ALGORITHM_RSA);
        // The decoded bytes must form an X.509 SubjectPublicKeyInfo for an RSA key; anything else
        // makes generatePublic throw.
        return (RSAPublicKey) kf.generatePublic(new X509EncodedKeySpec(byteKey));
    }

    @Override
    public byte[] encryptMessage(PublicKey key, String message, AesMode aesMode) throws ApplicationException {

        byte[] randomPassword;
        byte[] encryptedRandomPassword;

        try {
            // A new random key is drawn for every message, and it appears in the result only in
            // RSA-wrapped form.
            randomPassword = generatePassword();
            encryptedRandomPassword = encryptRsa(randomPassword, key);
        } catch (Exception ex) {
            logger.error(ex, "[encryptMessage] Could not encrypt random password.");
            throw new ApplicationException("[encryptMessage] Could not encrypt random password.", ex);
        }

        try {
            byte[] encryptedMessage = encryptAes(message.getBytes(), randomPassword, aesMode);
            // The result is the wrapped key, then the IV, then the ciphertext. For example, a
            // 5-byte message under a 2048-bit key in CBC yields 256 + 16 + 16 = 288 bytes.
            return ArrayUtility.concat(encryptedRandomPassword, encryptedMessage);

        } catch (Exception ex) {
            logger.error(ex, "[encryptMessage] Could not encrypt message.");
            throw new ApplicationException("[encryptMessage] Could not encrypt message.", ex);
        }
    }

    @Override
    public String decryptMessage(PrivateKey key, byte[] encyptedData, AesMode aesMode) throws ApplicationException {
        // The fixed split at 256 bytes matches the wrapped key length of the 2048-bit keys from
        // generateKeyPair. Input shorter than 256 bytes makes the next copyOfRange throw
        // IllegalArgumentException, outside both try blocks.
        byte[] encryptedRandomPassword = Arrays.copyOfRange(encyptedData, 0, 256);
        byte[] encryptedMessage = Arrays.copyOfRange(encyptedData, 256, encyptedData.length);
        byte[] randomPassword;
        try {
            randomPassword = decryptRsa(encryptedRandomPassword, key);
        } catch (Exception ex) {
            // Distinct error codes let callers tell a key-unwrap failure apart from an AES failure
            // or from memory exhaustion.
            throw new ApplicationException("[decryptMessage] Could not decrypt password.", ex, ApplicationException.Code.decryptRsa);
        }
        try {
            byte[] message = decryptAes(encryptedMessage, randomPassword, aesMode);
            return new String(message, StandardCharsets.UTF_8);
        } catch (OutOfMemoryError ex) {
            // OutOfMemoryError is an Error rather than an Exception, so it needs its own catch to
            // be converted into an ApplicationException.
            logger.error("[decryptMessage] Out of memory. Not enough memory available.");
            throw new ApplicationException("[decryptMessage] Out of memory. Not enough memory available.", ex, ApplicationException.Code.outOfMemory);
        } catch (Exception ex) {
            throw new ApplicationException("[decryptMessage] Could not decrypt message.", ex, ApplicationException.Code.decryptAes);
        }
    }

    @Override
    public byte[] generateSHA256(byte[] data) throws ApplicationException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.reset();
            // Returns a 32-byte hash for any input length, including an empty array.
            return digest.digest(data);
        } catch (NoSuchAlgorithmException ex) {
            throw new ApplicationException("[generateSHA256] Could not generate SHA-256.", ex);
        }
    }

    /**
     * Unlike the other AES entry points, a failure here is logged and turned into null, so callers
     * must check the result.
     */
    @Override
    public byte[] encryptBySecurityKey(byte[] data, byte[] securityKey, AesMode aesMode) {
        try {
            return encryptAes(data, securityKey, aesMode);
        } catch (Exception ex) {
            logger.error("[encryptBySecurityKey] Could not encrypt AES.");
            return null;
        }
    }

    @Override
    public byte[] decryptBySecurityKey(byte [] data, byte[] securityKey, AesMode aesMode) {
        try {
            // Both memory exhaustion and cipher errors end in the null return below; only a
            // message is logged, not the exception.
            return decryptAes(data, securityKey, aesMode);
        } catch (OutOfMemoryError ex) {
            logger.error("[decryptBySecurityKey] Out of memory. Not enough memory available.");
        } catch (Exception ex) {
            logger.error("[decryptBySecurityKey] Could not decrypt AES.");
        }
        return null;
    }

    /**
     * Produces the 16 random IV bytes that decryptAes later reads back from the front of the data.
     */
    private byte[] generateIv() {
        SecureRandom random = new SecureRandom();
        return random.generateSeed(AES_IV_SIZE_BYTES);
    }

    private byte[] generatePassword() {
        SecureRandom random = new SecureRandom();
        return random.generateSeed(RANDOM_PASSWORD_BYTES);
    }

}
