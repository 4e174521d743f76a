/*
 * Lets the user choose a file-chooser sort order from four fixed labels, with the stored index
 * pre-selected. Choosing an item closes the dialog and stores the index under
 * PREF_FILE_CHOOSER_ORDER_BY. When the host is a FileChooserActivity, it also passes the matching
 * FileModelComparator.OrderBy constant to that activity.
 */
package dorberix.copiosus.frontend.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import dorberix.copiosus.common.comparator.FileModelComparator;
import dorberix.copiosus.frontend.activity.FileChooserActivity;

public class FileChooserOrderByDialog extends DialogFragment {

    //region Fields: private final
    private final String[] ORDER_BY_LIST = {
            "Name",
            "Name (reversed)",
            "Last modified",
            "Last modified (reversed)"
    };
    //endregion

    //region Methods: overwritten
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the current order-by from the settings.
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getContext());
        // With no stored value, index 0 is used, so the first label is marked.
        int orderBy = sharedPreferences.getInt("PREF_FILE_CHOOSER_ORDER_BY", 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setSingleChoiceItems(ORDER_BY_LIST, orderBy, (dialog, which) -> {
            dismiss();

            // Save the new order-by in the settings.
            sharedPreferences.edit()
                    .putInt("PREF_FILE_CHOOSER_ORDER_BY", which)
                    .apply();

            // Apply the new order.
            FragmentActivity activity = getActivity();
            // The index is mapped through OrderBy.values()[which], so the order of ORDER_BY_LIST
            // has to match the enum's declaration order; for example, choosing the third label
            // passes values()[2].
            if (activity instanceof FileChooserActivity) {
                ((FileChooserActivity)activity).setOrderBy(
                        FileModelComparator.OrderBy.values()[which]);
            }
        });

        return builder.create();
    }
    //endregion
}
