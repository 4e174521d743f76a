/*
 * Turns an encrypted payload into plain bytes in two steps. decryptMessage uses the device's
 * private key to get a Base64 string and decodes it. handleSecurityKey then reads the JSON
 * metadata and, when it asks for it, decrypts again with a key derived from the session's security
 * key. The second step never throws; it reports failure through the result flag.
 */
package dorberix.copiosus.common.manager;

import android.util.Base64;

import com.google.gson.Gson;

import java.security.PrivateKey;
import java.util.UUID;

import dorberix.copiosus.backend.MetaInformation;
import dorberix.copiosus.common.encryption.AesMode;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.encryption.IKeyManager;
import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;

public class MessageManager implements IMessageManager
{
    private static final ILogger logger = LogManager.getLogger();

    private Gson serializer;
    private IKeyManager keyManager;
    private IEncryption encryption;

    public MessageManager(Gson serializer, IKeyManager keyManager, IEncryption encryption)
    {
        this.serializer = serializer;
        this.keyManager = keyManager;
        this.encryption = encryption;
    }

    @Override
    public byte[] decryptMessage(byte[] encryptedMessage, AesMode aesMode) throws ApplicationException
    {
        PrivateKey privateKey = keyManager.getKeyEncryptPrivate();
        String base64Encoded = encryption.decryptMessage(privateKey, encryptedMessage, aesMode);
        // The encryption layer returns Base64 text, so the bytes are decoded here before the
        // caller sees them.
        return Base64.decode(base64Encoded, Base64.NO_WRAP);
    }

    @Override
    public HandleSecurityKeyResult handleSecurityKey(byte[] decryptedMessage, UUID sessionUUID, String metaSerialized)
    {
        if (decryptedMessage == null)
        {
            return new HandleSecurityKeyResult(null, false);
        }

        // Records whether the flag was seen before a failure, so the catch can tell a failed
        // security-key decryption from a metadata parse error, which passes the input through
        // unflagged.
        boolean isEncryptedBySecurityKey = false;
        try
        {
            MetaInformation metaInformation = serializer.fromJson(metaSerialized, MetaInformation.class);
            if (metaInformation.isEncryptedBySecurityKey())
            {
                isEncryptedBySecurityKey = true;
                String securityKey = keyManager.getSecurityKey(sessionUUID);
                if (securityKey == null)
                {
                    return new HandleSecurityKeyResult(decryptedMessage, true);
                }

                byte[] derivedKey = keyManager.deriveKey(securityKey);
                byte[] result = encryption.decryptBySecurityKey(decryptedMessage, derivedKey, metaInformation.getAesMode());
                if (result == null)
                {
                    return new HandleSecurityKeyResult(decryptedMessage, true);
                }

                return new HandleSecurityKeyResult(result, false);
            }
        }
        catch (Exception e)
        {
            logger.error(e, "[handleSecurityKey] Could not decrypt message by security key.");
            if (isEncryptedBySecurityKey)
            {
                return new HandleSecurityKeyResult(decryptedMessage, true);
            }
        }

        return new HandleSecurityKeyResult(decryptedMessage, false);
    }
}
