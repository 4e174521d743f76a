/*
 * Sends each message to Android logcat and, when the static config enables it, appends a
 * timestamped line to rolling files in the configured directory. A lock file holds the index of
 * the file in use. After each append the file size is checked; past the limit the index in the
 * lock file advances, so the next line opens a new file, and the file maxFileCount indices back is
 * deleted. All file work runs under one static lock shared by every instance, and failures go to
 * logcat, never to the caller.
 */
package dorberix.copiosus.common.logger;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public class Logger implements ILogger
{
    private static final String TAG = "Logger";
    /**
     * Static and public so LogManager.setConfig can swap it; it starts with file logging off, so
     * nothing reaches disk until a config is set.
     */
    public static LogConfig logConfig = new LogConfig(false);

    private static final Object syncObject = new Object();

    private final boolean isEnabled;

    public Logger()
    {
        this.isEnabled = true;
    }

    public void debug(String message)
    {
        // Catch-all so a logging failure never breaks the caller; only a fixed message goes to
        // logcat.
        try
        {
            Log.d(getCallingClass(), message);
            // getCallingClass is called again from the same depth, so the logcat tag and the file
            // line name the same class.
            String logLine = new Date().toString() + " [DEBUG] " + getCallingClass() + ": " + message;
            if (logConfig.isFileLogEnabled())
            {
                write(logConfig.getFileNameTemplate(), logLine + "\n");
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Could not write log.");
        }
    }

    public void info(String message)
    {
        try
        {
            Log.i(getCallingClass(), message);
            String logLine = new Date().toString() + " [INFO] " + getCallingClass() + ": " + message;
            if (logConfig.isFileLogEnabled())
            {
                write(logConfig.getFileNameTemplate(), logLine + "\n");
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Could not write log.");
        }
    }

    public void warn(String message)
    {
        try
        {
            Log.w(getCallingClass(), message);
            String logLine = new Date().toString() + " [WARN] " + getCallingClass() + ": " + message;
            if (logConfig.isFileLogEnabled())
            {
                write(logConfig.getFileNameTemplate(), logLine + "\n");
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Could not write log.");
        }
    }

    public void error(Exception exception, String message)
    {
        try
        {
            Log.e(getCallingClass(), message, exception);
            // The exception is appended through its toString, so the file gets its class and
            // message but not the stack trace, which only logcat receives.
            String logLine = new Date().toString() + " [ERROR] " + getCallingClass() + ": " + message + ". " + exception;
            if (logConfig.isFileLogEnabled())
            {
                write(logConfig.getFileNameTemplate(), logLine + "\n");
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Could not write log.");
        }
    }

    public void error(Throwable throwable, String message)
    {
        try
        {
            Log.e(getCallingClass(), message, throwable);
            String logLine = new Date().toString() + " [ERROR] " + getCallingClass() + ": " + message + ". " + throwable;
            if (logConfig.isFileLogEnabled())
            {
                write(logConfig.getFileNameTemplate(), logLine + "\n");
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Could not write log.");
        }
    }

    public void error(String message)
    {
        try
        {
            Log.e(getCallingClass(), message);
            String logLine = new Date().toString() + " [ERROR] " + getCallingClass() + ": " + message;
            if (logConfig.isFileLogEnabled())
            {
                write(logConfig.getFileNameTemplate(), logLine + "\n");
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Could not write log.");
        }
    }

    /**
     * Takes the frame at index 4 of the current thread's stack trace as the caller of the public
     * level method, and keeps the text after the last dot, so "x.y.MainActivity" gives
     * "MainActivity". Returns "n/a" if the trace is too short or anything throws. Adding a call
     * layer between a level method and this one would shift the frame it picks.
     */
    private String getCallingClass()
    {
        String callingClass = "n/a";
        try
        {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace.length > 4)
            {
                callingClass = stackTrace[4].getClassName().substring(stackTrace[4].getClassName().lastIndexOf(".") + 1);
            }
        }
        catch (Exception e)
        {
        }

        return callingClass;
    }

    private void write(String fileNameTemplate, String content)
    {
        // Static lock so writers from any instance or thread never interleave appends or race on
        // the index in the lock file.
        synchronized (syncObject)
        {
            if (logConfig.getAppDir() == null)
            {
                Log.e(TAG, "[writeRollingFile] Could not get root path for log file.");
                return;
            }

            int currentIndex;
            String path = logConfig.getAppDir().getAbsolutePath() + "/" + String.format(fileNameTemplate, "lock");
            File lockFile = new File(path);

            // A missing, unreadable or unparsable lock file all fall back to index 0; only the
            // missing case writes "0" to create it.
            if (lockFile.exists())
            {
                byte[] lastIndexAsBytes = read(lockFile);
                if (lastIndexAsBytes != null)
                {
                    try
                    {
                        currentIndex = Integer.parseInt(new String(lastIndexAsBytes, StandardCharsets.UTF_8));
                    }
                    catch (Exception e)
                    {
                        Log.e(TAG, "[writeRollingFile] Could not parse lock file.");
                        currentIndex = 0;
                    }
                }
                else
                {
                    currentIndex = 0;
                }
            }
            else
            {
                currentIndex = 0;
                write(lockFile, "" + currentIndex, false);
            }

            path = logConfig.getAppDir().getAbsolutePath() + "/" + String.format(fileNameTemplate, currentIndex + "");
            File activeFile = new File(path);
            write(activeFile, content, activeFile.exists());

            // The size is checked after the append, so a file can pass the limit by its last line.
            // The new index only takes effect on the next call.
            if (activeFile.length() > logConfig.getMaxSizeInBytes())
            {
                int nextIndex = currentIndex + 1;
                Log.i(TAG, "[writeRollingFile] Rollover to " + nextIndex + " since " + activeFile.length() + " > " + logConfig.getMaxSizeInBytes());
                write(lockFile, nextIndex + "", false);
            }

            // Removes the file maxFileCount indices behind the current one; e.g. with maxFileCount
            // 5 and currentIndex 7 it deletes index 2, while indices below the count delete
            // nothing.
            if (currentIndex - logConfig.getMaxFileCount() >= 0)
            {
                path = logConfig.getAppDir().getAbsolutePath() + "/" + String.format(fileNameTemplate, (currentIndex - logConfig.getMaxFileCount()) + "");
                File oldestFile = new File(path);
                if (oldestFile.exists())
                {
                    Log.i(TAG, "[writeRollingFile] Remove oldest file with index " + (currentIndex - logConfig.getMaxFileCount()));
                    oldestFile.delete();
                }
            }
        }
    }

    /**
     * Sizes the buffer from file.length() and fills it with one read call; returns null for a null
     * file or on any I/O error, which the caller treats as index 0.
     */
    private static byte[] read(File file)
    {
        if (file == null)
        {
            return null;
        }

        byte[] content = new byte[(int) file.length()];
        try (FileInputStream inputStream = new FileInputStream(file))
        {
            inputStream.read(content);
        }
        catch (Exception ex)
        {
            Log.e(TAG, "[read] Can't read file " + file.getAbsolutePath());
            return null;
        }

        return content;
    }

    /**
     * append false truncates, which is how the single index in the lock file is replaced. Null
     * arguments are ignored and errors are logged, never thrown.
     */
    public static void write(File file, String fileContent, boolean append)
    {
        if (file == null || fileContent == null)
        {
            return;
        }

        try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file, append)))
        {
            outputStream.write(fileContent.getBytes(StandardCharsets.UTF_8));
        }
        catch (Exception ex)
        {
            Log.e(TAG, "[write] Can't write file");
        }
    }
}
