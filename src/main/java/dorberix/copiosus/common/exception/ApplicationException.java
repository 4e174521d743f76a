/*
 * Checked exception that carries a Code next to its message and cause, so callers can branch on
 * the kind of failure; constructors without a code set unknown.
 */
package dorberix.copiosus.common.exception;

public class ApplicationException extends Exception
{
    private Code code;

    public enum Code
    {
        unknown,
        outOfMemory,
        decryptRsa,
        decryptAes
    }

    public ApplicationException(String message)
    {
        super(message);
        this.code = Code.unknown;
    }

    /**
     * Takes an Error, which is not an Exception, so such a throwable can still be kept as the
     * cause with an explicit code.
     */
    public ApplicationException(String message, Error exception, Code code)
    {
        super(message, exception);
        this.code = code;
    }

    public ApplicationException(String message, Exception exception)
    {
        super(message, exception);
        this.code = Code.unknown;
    }

    public ApplicationException(String message, Exception exception, Code code)
    {
        super(message, exception);
        this.code = code;
    }

    public Code getCode()
    {
        return code;
    }
}
