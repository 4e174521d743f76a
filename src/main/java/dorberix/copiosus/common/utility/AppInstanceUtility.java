/*
 * Keeps one random UUID per installation in the default SharedPreferences under
 * PREF_APP_INSTANCE_ID. generateAppInstanceId writes it, and getAppInstanceId reads it back.
 */
package dorberix.copiosus.common.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

import dorberix.copiosus.CopiosusApplication;

public class AppInstanceUtility {
    public static UUID getAppInstanceId() {
        Context context = CopiosusApplication.getAppContext();
        // Returns null when the application context is not set yet, or when generateAppInstanceId
        // has not stored an ID.
        if (context == null) {
            return null;
        }

        String result = null;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences.contains(Constant.PREF_APP_INSTANCE_ID)) {
            result = preferences.getString(Constant.PREF_APP_INSTANCE_ID, null);
        }

        if (result != null) {
            // UUID.fromString throws IllegalArgumentException if the stored string is not in UUID
            // form.
            return UUID.fromString(result);
        } else {
            return null;
        }
    }

    public static void generateAppInstanceId() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CopiosusApplication.getAppContext());
        // The contains check keeps the first ID on repeated calls; apply writes to disk in the
        // background, but the in-memory preferences hold the value at once.
        if (!preferences.contains(Constant.PREF_APP_INSTANCE_ID)) {
            UUID uuid = UUID.randomUUID();
            preferences.edit().putString(Constant.PREF_APP_INSTANCE_ID, uuid.toString()).apply();
        }
    }
}
