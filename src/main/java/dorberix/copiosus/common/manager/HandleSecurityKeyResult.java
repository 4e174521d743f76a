/*
 * Outcome of the security key step: the bytes to use next, and a flag set when the message needed
 * the security key but could not be decrypted with it.
 */
package dorberix.copiosus.common.manager;

public class HandleSecurityKeyResult
{
    private byte[] decryptedMessage;
    private boolean isSecurityKeyDecryptionError;

    public HandleSecurityKeyResult(byte[] decryptedMessage, boolean isSecurityKeyDecryptionError)
    {
        this.decryptedMessage = decryptedMessage;
        this.isSecurityKeyDecryptionError = isSecurityKeyDecryptionError;
    }

    public byte[] getDecryptedMessage()
    {
        return decryptedMessage;
    }

    public boolean isSecurityKeyDecryptionError()
    {
        return isSecurityKeyDecryptionError;
    }
}
