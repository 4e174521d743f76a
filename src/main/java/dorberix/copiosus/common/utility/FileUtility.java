/*
 * Provides small file helpers: an image-extension test, whole-file read and write, and a recursive
 * directory copy. copyFiles is the entry point for copying. It checks both folders, then
 * copyDirectory and copyDirectoryImpl call each other once per subfolder, and copySingleFile moves
 * the bytes of each file. read returns null, and write and copyFiles return quietly, on bad input
 * or I/O failure, with the problem logged. Only the private copy methods throw
 * ApplicationException, and copyFiles catches it.
 */
package dorberix.copiosus.common.utility;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;

public class FileUtility {

    private static final ILogger logger = LogManager.getLogger();

    public static boolean isImage(File file) {
        if (file == null) {
            return false;
        }

        return isImage(file.getAbsolutePath());
    }

    public static boolean isImage(String path) {
        if (path == null) {
            return false;
        }

        // Only the three suffix constants count, matched case-insensitively: photo.PNG passes,
        // while photo.gif and a path with no extension do not.
        return path.toLowerCase().endsWith(Constant.SUFFIX_PNG)
                || path.toLowerCase().endsWith(Constant.SUFFIX_JPG)
                || path.toLowerCase().endsWith(Constant.SUFFIX_JPEG);
    }

    public static byte[] read(File file) {

        if (file == null) {
            return null;
        }

        // The buffer size comes from file.length() at call time. A missing file gives length 0,
        // then FileInputStream throws, and the method returns null.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            int read = fileInputStream.read(data);
            logger.debug("[read] Read " + read + " bytes.");
        } catch (Exception e) {
            logger.error("[read] Can't read file " + file.getAbsolutePath());
            return null;
        }

        return data;
    }

    public static void write(File file, byte[] bytes) {
        if (file == null || bytes == null) {
            return;
        }

        logger.debug("[write] Write " + bytes.length + " to " + file.getAbsolutePath());

        // FileOutputStream truncates an existing file. A failure is only logged, so the caller
        // gets no signal.
        try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file))) {
            outputStream.write(bytes);
        } catch (Exception e) {
            logger.error(e, "[write] Can't write file");
        }
    }

    public static void copyFiles(File source, File destination) {
        // Both folders must already exist here, even though copyDirectory would create a missing
        // destination itself.
        if (source == null || !source.exists() || destination == null || !destination.exists()) {
            logger.error("[copyFiles] Invalid folders: " + source + ", " + destination + ".");
            return;
        }

        try {
            copyDirectory(source, destination);
        } catch (Exception e) {
            logger.error(e, "[copyFiles] Could not copy file.");
        }
    }

    private static void copyDirectory(final File sourceDir, final File destDir) throws ApplicationException {
        // copyDirectoryImpl calls back into this method for each subfolder, so nested targets get
        // the same checks and are created by mkdirs.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        if (!sourceDir.exists()) {
            throw new ApplicationException("[copyDirectory] sourceDir does not exist.");
        }

        if (sourceDir.isFile() || destDir.isFile()) {
            throw new ApplicationException("[copyDirectory] Either sourceDir or destDir is not a directory");
        }

        copyDirectoryImpl(sourceDir, destDir);
    }

    private static void copyDirectoryImpl(final File sourceDir, final File destDir) throws ApplicationException {
        File[] files = sourceDir.listFiles();
        // listFiles returns null on an I/O error or for a non-directory; the folder is then
        // skipped with a warning and the copy does not fail.
        if (files == null) {
            logger.warn("[copyDirectoryImpl] Can't access folder: " + sourceDir + ".");
        }
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Subfolders go back through copyDirectory and files go through copySingleFile. An
                // exception from any file stops the rest of the copy and reaches copyFiles.
                if (file.isDirectory()) {
                    File childDest = new File(destDir, file.getName());
                    childDest.mkdir();
                    copyDirectory(file, childDest);
                } else {
                    copySingleFile(file, new File(destDir, file.getName()));
                }
            }
        }
    }

    private static void copySingleFile(final File sourceFile, final File destFile) throws ApplicationException {
        // A failure to create the file is only logged; opening the FileOutputStream below then
        // raises the real error.
        if (!destFile.exists()) {
            try {
                destFile.createNewFile();
            } catch (IOException e) {
                logger.error("[copySingleFile] Could not create new file.");
            }
        }

        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            source.transferTo(0, source.size(), destination);
        } catch (Exception e) {
            throw new ApplicationException("[copySingleFile] Could not copy file", e);
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    logger.error("[copySingleFile] Could not close source.");
                }

            }
            if (destination != null) {
                try {
                    destination.close();
                } catch (IOException e) {
                    logger.error("[copySingleFile] Could not close destination.");
                }
            }
        }
    }
}
