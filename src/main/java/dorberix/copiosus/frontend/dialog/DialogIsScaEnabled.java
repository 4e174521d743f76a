package dorberix.copiosus.frontend.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.frontend.activity.SettingsActivity;

/**
 * Two-option choice for SCA. The new value is handed to SettingsActivity; this dialog writes no
 * preference itself.
 */
public class DialogIsScaEnabled extends DialogFragment {

    //region Fields: private static
    private static final ILogger logger = LogManager.getLogger();
    //endregion

    // region Methods: overwritten
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the preferred value of SCA.
        boolean isScaEnabled = isScaEnabled();

        // Initialize the list of options to select from and prepare
        // the dialog options for the user.
        String[] dialogOptions = {
                getString(R.string.sca_is_disabled),
                getString(R.string.sca_is_enabled)
        };

        // Create an AlertDialog like an set of options.
        final AlertDialog.Builder scaSettingsDialog =
                new AlertDialog.Builder(getActivity());
        scaSettingsDialog.setTitle(R.string.settings_is_sca_enabled_title);

        // Check for list of dialog items, which value is
        // equal to the preference value, and get the corresponding index.
        // Afterwards, check the calculated index to mark the selected
        // item already.
        int i = 0;
        // Index 1 is the enabled entry, matching the order of dialogOptions.
        if (isScaEnabled) {
            i = 1;
        }

        // Write a log entry about the current option.
        logger.info("[onCreateDialog] Current Index: " + i);

        // Define the handler for selecting an option of the list.
        final int finalI = i;
        scaSettingsDialog.setSingleChoiceItems(
                dialogOptions,
                i,
                (dialog, which) -> {
                    // Write a log entry about the current option.
                    logger.info("[setSingleChoiceItems] New value: " + which +
                            ". Old value: " + finalI);

                    // Picking the current option again only closes the dialog.
                    if (finalI != which) {
                        // Get the new value.
                        boolean newValue = false;
                        if (which == 1) {
                            newValue = true;
                        }

                        FragmentActivity activity = getActivity();
                        // Under any other host activity the choice is discarded.
                        if (activity instanceof SettingsActivity) {
                            ((SettingsActivity)activity).setIsScaEnabled(newValue);
                        }
                    }

                    // Close the dialog.
                    dismiss();
                });

        // Define the handler for closing the dialog.
        scaSettingsDialog.setNegativeButton(
                R.string.cancel,
                (dialog, which) -> {
                    // Close the dialog.
                    dismiss();
                });

        // Create the dialog to select an option.
        return scaSettingsDialog.create();
    }
    //endregion

    //region Methods: private
    private boolean isScaEnabled() {
        // A missing key counts as disabled.
        return PreferenceManager
                .getDefaultSharedPreferences(CopiosusApplication.getAppContext())
                .getBoolean("PREF_IS_SCA_ENABLED", false);
    }
    //endregion
}
