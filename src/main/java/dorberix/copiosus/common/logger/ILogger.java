/*
 * Logging contract with debug, info, warn and three error forms that take an Exception, any
 * Throwable, or only a message.
 */
package dorberix.copiosus.common.logger;

public interface ILogger
{
    void debug(String message);

    void info(String message);

    void warn(String message);

    void error(Exception exception, String message);

    void error(Throwable throwable, String message);

    void error(String message);
}
