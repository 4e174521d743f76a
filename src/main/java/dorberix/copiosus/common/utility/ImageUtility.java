/*
 * Loads an image file as a bitmap that is scaled down toward a target size and turned upright.
 * load first reads only the image bounds, picks a power-of-two sample size with
 * calculateInSampleSize, and decodes at that size. It then applies the EXIF orientation through a
 * Matrix while copying into a new bitmap. Any failure is logged and gives null.
 */
package dorberix.copiosus.common.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;

import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;

public class ImageUtility {

    private static final ILogger logger = LogManager.getLogger();

    public static Bitmap load(Context context, File file, int preferredSizeDp) {
        if (file == null) {
            return null;
        }

        return load(context, file.getAbsolutePath(), preferredSizeDp);
    }

    public static Bitmap load(Context context, String path, int preferredSizeDp) {
        if (context == null || path == null) {
            return null;
        }

        try {
            // The same pixel value bounds both width and height, so the sample size aims at a
            // square box.
            int preferredSizePx = DensityUtility.dipToPx(context, preferredSizeDp);

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            // Decode the bitmap with inSampleSize set
            options.inSampleSize = calculateInSampleSize(options, preferredSizePx, preferredSizePx);
            // This flag must be reset before the second decode; otherwise decodeFile would again
            // return null with only the bounds filled.
            options.inJustDecodeBounds = false;
            Bitmap decodedBitmap = BitmapFactory.decodeFile(path, options);

            Matrix matrix = new Matrix();
            try {
                ExifInterface exif = new ExifInterface(path);
                int rotationInDegrees = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the three pure-rotation orientations are handled; mirrored orientations
                // leave the matrix unrotated.
                if (rotationInDegrees == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                } else if (rotationInDegrees == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (rotationInDegrees == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }
            } catch (IOException e) {
                logger.error("[load] Can't load exif information from bitmap.");
            }

            // If decoding failed, decodedBitmap is null and getWidth throws into the outer catch,
            // so the method returns null.
            return Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            logger.error(e, "[load] Can't load bitmap.");
        }

        return null;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example with a 4000x3000 image and a 500px target: the halves are 2000 and 1500. Both
        // stay at least 500 when divided by 1 and by 2, so the size doubles to 4. At 4, 1500/4 is
        // 375, so the loop stops and the image decodes at about 1000x750. An image already inside
        // the target keeps 1.
        if (height > requestedHeight || width > requestedWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= requestedHeight
                    && (halfWidth / inSampleSize) >= requestedWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
