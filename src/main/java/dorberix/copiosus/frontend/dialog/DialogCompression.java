package dorberix.copiosus.frontend.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import dorberix.copiosus.R;
import dorberix.copiosus.common.utility.Constant;

/**
 * Lets the user pick a compression level and stores the matching value under PREF_COMPRESSION.
 */
public class DialogCompression extends DialogFragment {

    // region Methods: overwritten
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the current compression value.
        float compression = Constant.DEFAULT_COMPRESSION;
        // Without arguments the current value stays 50; a bundle lacking "compression" yields 0f
        // instead.
        Bundle bundle = getArguments();
        if (bundle != null) {
            compression = bundle.getFloat("compression");
        }

        // Initialize the list of options to select from and prepare
        // the dialog options for the user.
        String[] dialogOptions = {
                getString(R.string.compression_none),
                getString(R.string.compression_quality_80),
                getString(R.string.compression_quality_50),
                getString(R.string.compression_quality_20)
        };

        // Create an AlertDialog like an set of options.
        final AlertDialog.Builder compressionSettingsDialog =
                new AlertDialog.Builder(getActivity());
        compressionSettingsDialog.setTitle(R.string.compression_title);

        // Check for list of dialog items, which value is
        // equal to the preference value, and get the corresponding index.
        // Afterwards, check the calculated index to mark the selected
        // item already. Without a match, the second item is marked.
        int index = Constant.DIALOG_COMPRESSION_DEFAULT;
        // DIALOG_COMPRESSION_SIZES must list its values in the same order as dialogOptions, since
        // one index selects both. The match uses exact float equality, so a stored value differing
        // only slightly falls back to index 1.
        for (int i = 0; i < Constant.DIALOG_COMPRESSION_SIZES.length; i++) {
            if (compression == Constant.DIALOG_COMPRESSION_SIZES[i]) {
                index = i;
                break;
            }
        }

        // Define the handler for selecting an option of the list.
        float finalCompression = compression;
        // A tap takes effect at once; there is no confirm button.
        compressionSettingsDialog.setSingleChoiceItems(
                dialogOptions,
                index,
                (dialog, which) -> {
                    if (finalCompression != Constant.DIALOG_COMPRESSION_SIZES[which]) {
                        // Notify the user about the new value.
                        Toast.makeText(
                                getContext(),
                                getString(R.string.compression_set_template, dialogOptions[which]),
                                Toast.LENGTH_SHORT).show();

                        // Get the new compression value.
                        float newCompression =
                                Constant.DIALOG_COMPRESSION_SIZES[which];

                        // Save the new value in the preferences.
                        SharedPreferences.Editor editPref = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                        // The stored value is the size from the constant table, not the option
                        // index.
                        editPref.putFloat("PREF_COMPRESSION", newCompression);
                        editPref.apply();
                    }

                    // Close the dialog.
                    dismiss();
                });

        // Define the handler for closing the dialog.
        compressionSettingsDialog.setNegativeButton(
                R.string.cancel,
                (dialog, which) -> {
                    // Close the dialog.
                    dismiss();
                });

        // Create the dialog to select an option.
        return compressionSettingsDialog.create();
    }
    //endregion
}
