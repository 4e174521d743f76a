/*
 * Decrypts incoming messages with the device key and, when their metadata requires it, removes a
 * further security-key layer.
 */
package dorberix.copiosus.common.manager;

import java.util.UUID;

import dorberix.copiosus.common.encryption.AesMode;
import dorberix.copiosus.common.exception.ApplicationException;

public interface IMessageManager
{
    byte[] decryptMessage(byte[] encryptedMessage, AesMode aesMode) throws ApplicationException;

    HandleSecurityKeyResult handleSecurityKey(byte[] decryptedMessage, UUID sessionUUID, String metaSerialized);
}
