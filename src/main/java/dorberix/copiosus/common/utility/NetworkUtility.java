/*
 * Reports whether the active network is connected, and answers true when there is no Context or
 * ConnectivityManager to check with.
 */
package dorberix.copiosus.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtility {
    public static boolean isConnectionAvailable(Context context) {
        if (context == null) {
            return true;
        }

        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        if (connectivityManager == null) {
            return true;
        }

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Having no active network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
