/*
 * Static text helpers: hex and Base64 encoding of byte arrays, joining strings, formatting a byte
 * count with a binary unit, and shortening text to one line for display.
 */
package dorberix.copiosus.common.utility;

import android.util.Base64;

import java.util.List;
import java.util.Locale;

public class StringUtility {

    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        // Each byte becomes exactly two digits, so the result is twice the array length. The
        // uppercase digits from byte2hex are lowercased at the end, so {0x0A, 0xFF} gives "0aff".
        for (byte b : bytes) {
            byte2hex(b, builder);
        }
        return builder.toString().toLowerCase();
    }

    public static String join(List<String> values, String delimiter) {
        StringBuilder builder = new StringBuilder();

        // The delimiter goes only between values, so ["a", "b"] with ", " gives "a, b", and an
        // empty list gives an empty string.
        boolean isFirst = true;
        for (String value : values) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(delimiter);
            }
            builder.append(value);
        }

        return builder.toString();
    }

    public static String format(long fileSize) {
        float dataSize = fileSize;
        int unitIndex = 0;
        String[] units = new String[] { "B", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB" };
        // Divides by 1024 until the value drops below 1024. For example, 1536 becomes 1.5 and
        // prints as "1.50 KB", while values under 1024 stay in B. The default locale decides the
        // decimal separator.
        while (unitIndex < units.length && dataSize >= 1024.0f) {
            dataSize /= 1024.0f;
            unitIndex++;
        }
        String fileSizeToDisplay = String.format(Locale.getDefault(), "%.2f", dataSize) + " " + units[unitIndex];
        return fileSizeToDisplay;
    }

    private static void byte2hex(byte bite, StringBuilder builder) {
        char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        // Masking with 0xf0 before the shift drops the sign bits that a negative byte gains when
        // widened to int, so 0xAF picks index 10 and then index 15.
        builder.append(hexDigits[(bite & 0xf0) >> 4]);
        builder.append(hexDigits[bite & 0x0f]);
    }

    public static byte[] base64ToByte(String base64Content) {
        if (base64Content == null) {
            return null;
        }

        // NO_WRAP means Base64 with no line breaks, the same flag byteToBase64 uses, so the two
        // round-trip. Null passes through as null in both directions.
        return Base64.decode(base64Content, Base64.NO_WRAP);
    }

    public static String byteToBase64(byte[] content) {
        if (content == null) {
            return null;
        }

        return Base64.encodeToString(content, Base64.NO_WRAP);
    }

    /**
     * Truncates text to 128 characters and replaces any line breaks with space.
     */
    public static String truncate(String text) {
        // \r\n is replaced before \n so a Windows line break becomes one space instead of leaving
        // a stray \r. The length check runs on the trimmed text: 130 characters keep the first 128
        // plus "...", giving 131.
        text = text.trim().replaceAll("\r\n", " ").replaceAll("\n", " ");
        boolean hasMoreText = text.length() > 128;
        text = text.substring(0, Math.min(text.length(), 128));
        if (hasMoreText) {
            text += "...";
        }
        return text;
    }
}
