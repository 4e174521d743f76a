/*
 * Resolves the app's external files directory from a Context, logging a warning and returning null
 * when it is not available.
 */
package dorberix.copiosus.common.utility;

import android.content.Context;

import java.io.File;

import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;

public class AppFile {

    private static final ILogger logger = LogManager.getLogger();

    public static File getAppDir(Context context) {
        File appFolder = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, so callers must
        // check the result for null.
        if (appFolder == null) {
            logger.warn("[getAppDir] Could not get app folder.");
            return null;
        }
        return appFolder;
    }

}
