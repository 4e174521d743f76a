/*
 * Wraps a content Uri and reads the file's display name and byte size by querying the content
 * resolver for that Uri. Each call runs its own query and closes its cursor when done.
 */
package dorberix.copiosus.common.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

public class SelectedFile {

    private Uri uri;

    public SelectedFile(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public String getName(Context context) {
        // A null projection returns all columns, and only the first row is read.
        // Try-with-resources closes the cursor on every return path, and a null cursor yields a
        // null name.
        try (Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (returnCursor == null) {
                return null;
            }

            final int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            return returnCursor.getString(nameIndex);
        }
    }

    public long length(Context context) {
        try (Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor gives 0, the same value an empty file reports.
            if (returnCursor == null) {
                return 0;
            }

            final int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            return returnCursor.getLong(sizeIndex);
        }
    }
}
