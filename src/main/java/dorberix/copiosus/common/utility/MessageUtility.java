/*
 * Reads two stored start timestamps from the default SharedPreferences, one for messages and one
 * for message states, and turns each string into a Date with Remote.parseDate.
 */
package dorberix.copiosus.common.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.ParseException;
import java.util.Date;

import dorberix.copiosus.backend.Remote;

public class MessageUtility {

    /**
     * Returns null when nothing is stored under PREF_MESSAGES_TIMESTAMP_FROM or the value does not
     * parse with Remote.parseDate.
     */
    public static Date getTimestampFrom(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // SharedPreferences.getString throws ClassCastException if the key holds a value that is
        // not a string.
        String timestampString = sharedPreferences.getString(Constant.PREF_MESSAGES_TIMESTAMP_FROM, null);
        if (timestampString != null) {
            try {
                return Remote.parseDate(timestampString);
            } catch (ParseException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Does the same lookup as getTimestampFrom but for PREF_FROM_TIMESTAMP_GET_MESSAGE_STATES; a
     * missing or unparseable value gives null.
     */
    public static Date getTimestampFromGetMessageStates(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String timestampString = sharedPreferences.getString(Constant.PREF_FROM_TIMESTAMP_GET_MESSAGE_STATES, null);
        if (timestampString != null) {
            try {
                return Remote.parseDate(timestampString);
            } catch (ParseException e) {
                return null;
            }
        }

        return null;
    }
}
