package dorberix.copiosus.frontend.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.common.logger.LogConfig;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.AppFile;

/**
 * Toggles logging to a file. The choice is saved under PREF_IS_FILE_LOG_ENABLED and applied to
 * LogManager at once.
 */
public class DialogLog extends DialogFragment {

    //region Constants: private
    private static final String TAG = "DialogLog";
    //endregion

    // region Methods: overwritten
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the preferred value of file log.
        boolean isFileLogEnabled = isFileLogEnabled();

        // Initialize the list of options to select from and prepare
        // the dialog options for the user.
        String[] dialogOptions = {
                getString(R.string.log_disabled),
                getString(R.string.log_enabled)
        };

        // Create an AlertDialog like an set of options.
        final AlertDialog.Builder logSettingsDialog =
                new AlertDialog.Builder(getActivity());
        logSettingsDialog.setTitle(R.string.log_title);

        // Check for list of dialog items, which value is
        // equal to the preference value, and get the corresponding index.
        // Afterwards, check the calculated index to mark the selected
        // item already.
        int i = 0;
        // Index 1 is the enabled entry, matching the order of dialogOptions.
        if (isFileLogEnabled) {
            i = 1;
        }

        // Write a log entry about the current option.
        Log.d(TAG, "[onCreateDialog] Current Index: " + i);

        // Define the handler for selecting an option of the list.
        final int finalI = i;
        logSettingsDialog.setSingleChoiceItems(
                dialogOptions,
                i,
                (dialog, which) -> {
                    // Write a log entry about the current option.
                    Log.d(TAG, "[setSingleChoiceItems] New value: " + which +
                            ". Old value: " + finalI);

                    // Nothing is saved or reconfigured when the current option is picked again.
                    if (finalI != which) {
                        // Notify the user about the new status.
                        Toast.makeText(
                                CopiosusApplication.getAppContext(),
                                getString(R.string.log_set_status, dialogOptions[which]),
                                Toast.LENGTH_SHORT).show();

                        // Get the new status.
                        boolean newStatus = false;
                        // The index maps to the flag: 0 is disabled, 1 is enabled.
                        if (which == 1) {
                            newStatus = true;
                        }

                        // Save the new status to the preferences.
                        PreferenceManager
                                .getDefaultSharedPreferences(CopiosusApplication.getAppContext())
                                .edit()
                                .putBoolean("PREF_IS_FILE_LOG_ENABLED", newStatus)
                                .apply();

                        // Apply the new status to the logger.
                        if (newStatus) {
                            // Enable the file logger.
                            LogConfig logConfig = new LogConfig(
                                    true,
                                    AppFile.getAppDir(CopiosusApplication.getAppContext()),
                                    "log_%s.txt",
                                    1000000,
                                    3);
                            // Log files go to the directory from AppFile, named by the
                            // "log_%s.txt" pattern.
                            LogManager.setConfig(logConfig);
                        }
                        else {
                            // Disable the file logger.
                            LogManager.setConfig(new LogConfig(false));
                        }
                    }

                    // Close the dialog.
                    dismiss();
                });

        // Define the handler for closing the dialog.
        logSettingsDialog.setNegativeButton(
                R.string.cancel,
                (dialog, which) -> {
                    // Close the dialog.
                    dismiss();
                });

        // Create the dialog to select an option.
        return logSettingsDialog.create();
    }
    //endregion

    //region Methods: private
    private boolean isFileLogEnabled() {
        // A missing key counts as disabled.
        return PreferenceManager
                .getDefaultSharedPreferences(CopiosusApplication.getAppContext())
                .getBoolean("PREF_IS_FILE_LOG_ENABLED", false);
    }
    //endregion
}
