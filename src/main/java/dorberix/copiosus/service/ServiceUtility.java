/*
 * Reports whether a service of the given class is listed by ActivityManager as running in the
 * foreground.
 */
package dorberix.copiosus.service;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtility {

  public static boolean isServiceRunningInForeground(Context context, Class<?> serviceClass) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service :
        manager.getRunningServices(Integer.MAX_VALUE)) {
      // Matching is by fully qualified class name; a matching entry that is not in the foreground
      // is skipped rather than ending the search.
      if (serviceClass.getName().equals(service.service.getClassName())) {
        if (service.foreground) {
          return true;
        }
      }
    }
    return false;
  }

}
