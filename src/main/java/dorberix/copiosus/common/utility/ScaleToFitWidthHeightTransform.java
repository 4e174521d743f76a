package dorberix.copiosus.common.utility;

import android.graphics.Bitmap;

/**
 * Transforms an image (bitmap) so that either its width or its height
 * fits a certain size and the other side grows respectively.
 * The ratio is kept.
 */
public class ScaleToFitWidthHeightTransform {

    private int size;
    private boolean isHeightScale;

    public ScaleToFitWidthHeightTransform(int size, boolean isHeightScale) {
        this.size = size;
        this.isHeightScale = isHeightScale;
    }

    /**
     * Example: size 200 with height scaling on an 800x400 bitmap gives ratio 0.5 and a 400x200
     * result. The source is recycled unless it is returned, so callers must not reuse it.
     */
    public Bitmap transform(Bitmap source) {
        Bitmap destination;
        if (isHeightScale) {
            float ratio = (float) this.size / source.getHeight();
            int imageWidth = Math.round(source.getWidth() * ratio);

            destination = Bitmap.createScaledBitmap(source, imageWidth, this.size, true);
        } else {
            float ratio = (float) this.size / source.getWidth();
            int imageHeight = Math.round(source.getHeight() * ratio);

            destination = Bitmap.createScaledBitmap(source, this.size, imageHeight, true);
        }

        if (destination != source) {
            source.recycle();
        }

        return destination;
    }
}
