package dorberix.copiosus.frontend.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import dorberix.copiosus.R;
import dorberix.copiosus.frontend.activity.SettingsActivity;

/**
 * Confirms logout and delegates it to the hosting SettingsActivity.
 */
public class DialogLogout extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for the dialog.
        View view = inflater.inflate(R.layout.dialog_logout, container);

        // Add the event handler for the "Logout" button.
        view.findViewById(R.id.btnLogout).setOnClickListener(v -> {
            // Close the dialog.
            dismiss();

            // Start the logout.
            SettingsActivity settingsActivity = getSettingsActivity();
            // If the fragment is already detached, the click only closes the dialog.
            if (settingsActivity != null) {
                settingsActivity.logout();
            }
        });

        // Add the event handler for the "Cancel" button.
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            // Close the dialog.
            dismiss();
        });

        // Return the view.
        return view;
    }

    private SettingsActivity getSettingsActivity() {
        FragmentActivity activity = getActivity();
        // The cast requires a SettingsActivity host; any other activity throws ClassCastException
        // here.
        return activity == null ? null : (SettingsActivity)activity;
    }
}
