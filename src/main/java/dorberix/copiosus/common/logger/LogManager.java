/*
 * Hands out one shared Logger, and replaces the static config that every Logger reads on each
 * call.
 */
package dorberix.copiosus.common.logger;

public class LogManager
{
    private static final ILogger logger;

    static
    {
        logger = new Logger();
    }

    public static void setConfig(LogConfig logConfig)
    {
        Logger.logConfig = logConfig;
    }

    public static ILogger getLogger()
    {
        return logger;
    }
}
