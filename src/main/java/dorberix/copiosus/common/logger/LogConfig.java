/*
 * Holds the settings the rolling file logger reads: whether file output is on, the target
 * directory, a file name template, a size limit and how many files to keep.
 */
package dorberix.copiosus.common.logger;

import java.io.File;

public class LogConfig
{
    private final boolean isFileLogEnabled;
    private File appDir;
    /**
     * Format pattern with one %s slot, filled with "lock" for the index file and with a number for
     * each log file.
     */
    private String fileNameTemplate;
    private int maxSizeInBytes;
    private int maxFileCount;

    public LogConfig(boolean isFileLogEnabled, File appDir, String fileNameTemplate, int maxSizeInBytes, int maxFileCount)
    {
        this.isFileLogEnabled = isFileLogEnabled;
        this.appDir = appDir;
        this.fileNameTemplate = fileNameTemplate;
        this.maxSizeInBytes = maxSizeInBytes;
        this.maxFileCount = maxFileCount;
    }

    /**
     * Leaves the directory and template null and both limits zero, so with file logging on the
     * writer finds no directory and skips the file.
     */
    public LogConfig(boolean isFileLogEnabled)
    {
        this.isFileLogEnabled = isFileLogEnabled;
    }

    public boolean isFileLogEnabled()
    {
        return isFileLogEnabled;
    }

    public String getFileNameTemplate()
    {
        return fileNameTemplate;
    }

    public int getMaxSizeInBytes()
    {
        return maxSizeInBytes;
    }

    public int getMaxFileCount()
    {
        return maxFileCount;
    }

    public File getAppDir()
    {
        return appDir;
    }
}
