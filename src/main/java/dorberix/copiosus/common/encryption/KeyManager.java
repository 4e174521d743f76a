/*
 * Manages the app's RSA key pairs and a per-user security key, keeping them in the database
 * through IDatabaseManager and protecting the secret parts with an AES-256 key held in the Android
 * Keystore. Private keys and security keys are encrypted with AES-GCM under that keystore key,
 * which getSecretKey creates on first use. New data stores a fresh random IV in front of its
 * ciphertext, while entries not flagged as dynamic-IV are read with a fixed IV. Public keys are
 * stored unencrypted and can be rendered as PEM, and deriveKey separately turns a password into a
 * 256-bit key with PBKDF2.
 */
package dorberix.copiosus.common.encryption;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.database.Key;
import dorberix.copiosus.backend.database.User;
import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.ArrayUtility;

public class KeyManager implements IKeyManager {

    private final static ILogger logger = LogManager.getLogger();

    /**
     * Provider and keystore type name passed both to KeyStore.getInstance and to
     * KeyGenerator.getInstance.
     */
    private final String AndroidKeyStore = "AndroidKeyStore";
    private final String ALGORITHM_RSA = "RSA";

    // Symmetric
    private final String ALGORITHM_AES = "AES";
    private final String AES_MODE = "AES/GCM/NoPadding";
    private final String PBKDF_ALGORITHM = "PBKDF2WithHmacSHA1";
    /**
     * Alias of the single keystore AES key used to encrypt every private key and security key in
     * this class.
     */
    private final String KEY_ALIAS_PRIVATE_KEY_ENCRYPTION = "privateKeyEnc";
    /**
     * Used at full size as the PBKDF2 salt length (16 bytes) and, minus 4, as the GCM IV length
     * (12 bytes).
     */
    private final int AES_IV_SIZE_BYTES = 16;
    /**
     * Passed to GCMParameterSpec as the authentication tag length, so each ciphertext carries a
     * 16-byte tag.
     */
    private final int AES_BLOCK_SIZE_BITS = 128;
    /**
     * Size of both the keystore AES key and the PBKDF2 output, giving a 32-byte derived key.
     */
    private final int AES_KEY_SIZE_BITS = 256;
    private final int PBKDF_ITERATIONS = 5;

    protected IDatabaseManager databaseManager;
    protected IEncryption encryption;
    protected Context context;

    /**
     * All three collaborators are supplied by the caller; methods read the database and encryption
     * fields on every call.
     */
    public KeyManager(IDatabaseManager databaseManager, IEncryption encryption, Context context) {
        this.databaseManager = databaseManager;
        this.encryption = encryption;
        this.context = context;
    }

    // Static IV of legacy entries that were stored without their own IV
    @Deprecated
    private String getIV() {
        String dummyIV = "This_is_A_fi";
        dummyIV = dummyIV.replace('i', 'x').replace('x', 'i');
        return dummyIV;
    }

    @Override
    public boolean existKeyPair(KeyPairType keyPairType) {
        switch (keyPairType) {
            case DB_KEY_PAIR_ENCRYPT:
                Key privateKey = databaseManager.getKey(Key.Type.ENCRYPT, Key.Visibility.PRIVATE);
                Key publicKey = databaseManager.getKey(Key.Type.ENCRYPT, Key.Visibility.PUBLIC);
                return privateKey != null && publicKey != null;
            case DB_KEY_PAIR_PARANOID_ENCRYPT:
                privateKey = databaseManager.getKey(Key.Type.PARANOID_ENCRYPT, Key.Visibility.PRIVATE);
                publicKey = databaseManager.getKey(Key.Type.PARANOID_ENCRYPT, Key.Visibility.PUBLIC);
                return privateKey != null && publicKey != null;
            default:
                return false;
        }
    }

    @Override
    public void generateKeyPair(KeyPairType keyPairType) throws ApplicationException {
        KeyPair keys = encryption.generateKeyPair();

        byte[] encodedPrivateKey = keys.getPrivate().getEncoded();

        switch (keyPairType) {
            case DB_KEY_PAIR_ENCRYPT:
                // The private half is encrypted first; if encryptPrivateKey throws, the public
                // half is never saved either.
                databaseManager.saveKey(new Key(-1L, encryptPrivateKey(encodedPrivateKey), Key.Type.ENCRYPT, Key.Visibility.PRIVATE, true));
                // The public half is saved as raw encoded bytes, which getPublicKey later parses
                // as an X.509 key spec.
                databaseManager.saveKey(new Key(-1L, keys.getPublic().getEncoded(), Key.Type.ENCRYPT, Key.Visibility.PUBLIC, true));
                break;
            case DB_KEY_PAIR_PARANOID_ENCRYPT:
                databaseManager.saveKey(new Key(-1L, encryptPrivateKey(encodedPrivateKey), Key.Type.PARANOID_ENCRYPT, Key.Visibility.PRIVATE, true));
                databaseManager.saveKey(new Key(-1L, keys.getPublic().getEncoded(), Key.Type.PARANOID_ENCRYPT, Key.Visibility.PUBLIC, true));
                break;
            default:
                break;
        }
    }

    @Override
    public PrivateKey getKeyEncryptPrivate() {
        return getPrivateKey(Key.Type.ENCRYPT, Key.Visibility.PRIVATE);
    }

    @Override
    public PublicKey getKeyEncryptPublic() {
        return getPublicKey(Key.Type.ENCRYPT, Key.Visibility.PUBLIC);
    }

    @Override
    public String publicKeyToPEM(byte[] publicKey) {
        try {
            return "-----BEGIN PUBLIC KEY-----\n" +
                    Base64.encodeToString(publicKey, Base64.NO_WRAP).replace("\n", "") +
                    "\n-----END PUBLIC KEY-----";
        } catch (Exception e) {
            logger.error(e, "[getPublicKeyEncryptPEM] Could not get public key in PEM format.");
            return null;
        }
    }

    @Override
    public void setSecurityKey(UUID userId, String securityKey) throws ApplicationException {
        User user = databaseManager.getByUserId(userId);
        if (user == null) {
            throw new ApplicationException("[setSecurityKey] User not found.");
        }

        try {
            if (securityKey == null) {
                user.setSecurityKey(null);
            } else {
                Cipher cipher = Cipher.getInstance(AES_MODE);

                byte[] iv = generateIv();
                cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(false), new GCMParameterSpec(AES_BLOCK_SIZE_BITS, iv));

                // Stored layout is 12-byte IV, then ciphertext, then 16-byte tag; an 8-byte key
                // becomes 36 bytes before Base64.
                byte[] result = ArrayUtility.concat(iv, cipher.doFinal(securityKey.getBytes(StandardCharsets.UTF_8)));
                user.setSecurityKey(Base64.encodeToString(result, Base64.NO_WRAP));

                // Marks that the IV is stored in front of the ciphertext.
                user.setDynamicIV(true);
            }

            // Runs for both the clearing and the encrypting branch, so a null key is also
            // persisted.
            databaseManager.saveOrUpdate(user);
        } catch (Exception e) {
            logger.error(e, "[setSecurityKey] Could not encrypt security key.");
            throw new ApplicationException("[setSecurityKey] Could not encrypt security key.", e);
        }
    }

    @Override
    public String getSecurityKey(UUID userId) {
        User user = databaseManager.getByUserId(userId);

        if (user == null) {
            return null;
        }

        String encSecurityKey = user.getSecurityKey();

        if (encSecurityKey == null) {
            return null;
        }

        try {
            if (user.isDynamicIV()) {
                byte[] ciphertextAndIv = Base64.decode(encSecurityKey, Base64.NO_WRAP);

                // Each generateIv call makes a fresh random array only to read its length of 12,
                // so bytes 0 to 11 are the IV and the rest is ciphertext plus tag.
                byte[] iv = Arrays.copyOfRange(ciphertextAndIv, 0, generateIv().length);
                byte[] ciphertext = Arrays.copyOfRange(ciphertextAndIv, generateIv().length, ciphertextAndIv.length);

                Cipher cipher = Cipher.getInstance(AES_MODE);
                cipher.init(Cipher.DECRYPT_MODE, getSecretKey(false), new GCMParameterSpec(AES_BLOCK_SIZE_BITS, iv));

                byte[] result = cipher.doFinal(ciphertext);

                return new String(result, StandardCharsets.UTF_8);
            } else {
                byte[] ciphertext = Base64.decode(encSecurityKey, Base64.NO_WRAP);

                Cipher cipher = Cipher.getInstance(AES_MODE);
                // Legacy entries hold only ciphertext, so the fixed string from getIV supplies the
                // IV bytes.
                cipher.init(Cipher.DECRYPT_MODE, getSecretKey(false), new GCMParameterSpec(AES_BLOCK_SIZE_BITS, getIV().getBytes()));

                byte[] result = cipher.doFinal(ciphertext);

                return new String(result, StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            logger.error(e, "[getSecurityKey] Could not decrypt security key.");
            return null;
        }
    }

    @Override
    public byte[] deriveKey(String password) throws ApplicationException {
        SecretKeyFactory factory;
        try {
            factory = SecretKeyFactory.getInstance(PBKDF_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new ApplicationException("[deriveKey] Algorithm " + PBKDF_ALGORITHM + " not found.");
        }

        // Fixed salt of spaces, so the same password always yields the same key
        int salt[] = new int[AES_IV_SIZE_BYTES];
        for (int i = 0; i < AES_IV_SIZE_BYTES; i++) {
            salt[i] = (int) ' ';
        }
        // Narrowing each int to a byte keeps the value 32, so saltBytes ends up as 16 bytes of
        // 0x20.
        byte[] saltBytes = new byte[salt.length];
        for (int i = 0; i < saltBytes.length; i++) {
            saltBytes[i] = (byte) salt[i];
        }

        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), saltBytes, PBKDF_ITERATIONS, AES_KEY_SIZE_BITS);
        try {
            return factory.generateSecret(spec).getEncoded();
        } catch (InvalidKeySpecException e) {
            throw new ApplicationException("[deriveKey] Invalid key spec for " + PBKDF_ALGORITHM + " with " + PBKDF_ITERATIONS + " iterations and " + AES_KEY_SIZE_BITS + " key size bits.");
        }
    }

    /**
     * Decrypts the stored bytes, then parses them as a PKCS#8 RSA key; any failure, including an
     * ApplicationException from decryptPrivateKey, is logged and returns null.
     */
    private PrivateKey getPrivateKey(Key.Type type, Key.Visibility visibility) {
        Key key = databaseManager.getKey(type, visibility);

        if (key == null) {
            return null;
        }

        try {
            byte[] encoded = decryptPrivateKey(key.getData(), key.isDynamicIV());
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_RSA);
            PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(encoded);
            return keyFactory.generatePrivate(privateKeySpec);
        } catch (Exception e) {
            logger.error(e, "[getKeyEncryptPrivate] Could not transform to private key.");
            return null;
        }
    }

    /**
     * Public keys are stored unencrypted, so the bytes go straight into an X.509 key spec; parse
     * failures return null.
     */
    private PublicKey getPublicKey(Key.Type type, Key.Visibility visibility) {
        Key key = databaseManager.getKey(type, visibility);

        if (key == null) {
            return null;
        }

        try {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_RSA);
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(key.getData());
            return keyFactory.generatePublic(publicKeySpec);
        } catch (Exception e) {
            logger.error(e, "[getKeyEncryptPublic] Could not transform to public key.");
            return null;
        }
    }

    /**
     * Returns IV followed by ciphertext and tag, for example a 100-byte key becomes 12 + 100 + 16
     * = 128 bytes, the layout decryptPrivateKey expects when isDynamicIV is true.
     */
    private byte[] encryptPrivateKey(byte[] encodedPrivateKey) throws ApplicationException {
        try {
            byte[] iv = generateIv();

            Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(false), new GCMParameterSpec(AES_BLOCK_SIZE_BITS, iv));

            byte[] result = cipher.doFinal(encodedPrivateKey);

            return ArrayUtility.concat(iv, result);
        } catch (Exception e) {
            logger.error(e, "[encryptPrivateKey] Could not encrypt private key.");
            throw new ApplicationException("[encryptPrivateKey] Could not encrypt private key.", e);
        }
    }

    /**
     * The isDynamicIV flag selects the layout: leading 12-byte IV, or bare ciphertext decrypted
     * with the fixed legacy IV.
     */
    private byte[] decryptPrivateKey(byte[] encryptedPrivateKey, boolean isDynamicIV) throws ApplicationException {
        try {
            Cipher cipher;

            if (isDynamicIV) {
                byte[] ciphertextAndIv = encryptedPrivateKey;
                // Splits at 12 bytes, the length every generateIv call returns.
                byte[] iv = Arrays.copyOfRange(ciphertextAndIv, 0, generateIv().length);
                byte[] ciphertext = Arrays.copyOfRange(ciphertextAndIv, generateIv().length, ciphertextAndIv.length);

                cipher = Cipher.getInstance(AES_MODE);
                cipher.init(Cipher.DECRYPT_MODE, getSecretKey(false), new GCMParameterSpec(AES_BLOCK_SIZE_BITS, iv));

                return cipher.doFinal(ciphertext);
            } else {
                byte[] ciphertext = encryptedPrivateKey;

                cipher = Cipher.getInstance(AES_MODE);
                cipher.init(Cipher.DECRYPT_MODE, getSecretKey(false), new GCMParameterSpec(AES_BLOCK_SIZE_BITS, getIV().getBytes()));

                return cipher.doFinal(ciphertext);
            }
        } catch (Exception e) {
            logger.error(e, "[decryptPrivateKey] Could not decrypt private key.");
            throw new ApplicationException("[decryptPrivateKey] Could not decrypt private key.", e);
        }
    }

    /**
     * Loads the Android Keystore and creates the AES key under its alias if absent, so the first
     * encryption also creates the key.
     */
    private java.security.Key getSecretKey(boolean isRetry) {
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance(AndroidKeyStore);
            keyStore.load(null);

            if (!keyStore.containsAlias(KEY_ALIAS_PRIVATE_KEY_ENCRYPTION)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, AndroidKeyStore);
                // The key is limited to GCM without padding, and randomized encryption is switched
                // off so the keystore accepts the IVs this class supplies when encrypting.
                KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(KEY_ALIAS_PRIVATE_KEY_ENCRYPTION,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .setKeySize(AES_KEY_SIZE_BITS)
                        .build();
                keyGenerator.init(keyGenParameterSpec);
                keyGenerator.generateKey();
            }

            // Keystore keys carry no password, hence null.
            return keyStore.getKey(KEY_ALIAS_PRIVATE_KEY_ENCRYPTION, null);
        } catch (UnrecoverableKeyException e) {
            // A key that cannot be recovered is deleted and requested once more; the second call
            // passes isRetry as true, so the recursion stops after one retry.
            if (isRetry) {
                logger.error("[getSecretKey] We already did a retry. Do nothing.");
            } else {
                // Drop the unusable key and try once more with a fresh one
                try {
                    keyStore.deleteEntry(KEY_ALIAS_PRIVATE_KEY_ENCRYPTION);
                } catch (KeyStoreException e1) {
                    logger.error("[getSecretKey] Can delete old key.");
                }

                return getSecretKey(true);
            }
        } catch (Exception e) {
            logger.error(e, "[getSecretKey] Could not load secret key for private key encryption.");
        }

        // Reached after a failed retry or any other exception, so callers receive a null key.
        return null;
    }

    /**
     * Returns AES_IV_SIZE_BYTES - 4 = 12 random bytes, a new array on each call.
     */
    private byte[] generateIv() {
        SecureRandom random = new SecureRandom();
        return random.generateSeed(AES_IV_SIZE_BYTES - 4);
    }
}
