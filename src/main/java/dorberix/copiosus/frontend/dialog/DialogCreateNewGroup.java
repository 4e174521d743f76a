package dorberix.copiosus.frontend.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dorberix.copiosus.R;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;

/**
 * Asks for a group name and hands it to the ChatOverviewFragment shown in flRoot.
 */
public class DialogCreateNewGroup extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for the dialog.
        View view = inflater.inflate(R.layout.dialog_create_new_group, container);

        // Add the event handler for the "Create" button.
        view.findViewById(R.id.btnCreate).setOnClickListener(v -> {
            // Close the dialog.
            dismiss();

            // Create a new group.
            ChatOverviewFragment overviewFragment = getOverviewFragment();
            // The lambda holds the inflated view, so the text can still be read after dismiss().
            EditText etName = view.findViewById(R.id.etGroupName);
            // Without a matching fragment the input is dropped silently.
            if (overviewFragment != null) {
                overviewFragment.createNewGroup(etName.getText().toString());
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

    /**
     * Returns null when there is no fragment manager or flRoot holds another fragment type.
     */
    private ChatOverviewFragment getOverviewFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.flRoot);
            if (fragment instanceof ChatOverviewFragment) {
                return (ChatOverviewFragment)fragment;
            }
        }

        return null;
    }
}
