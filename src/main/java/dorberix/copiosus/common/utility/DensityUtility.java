package dorberix.copiosus.common.utility;

import android.content.Context;

public class DensityUtility {

    /**
     * Converts density-independent pixels to pixels of the context's display, rounded.
     */
    public static int dipToPx(Context context, int dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
