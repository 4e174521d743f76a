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
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;

/**
 * Asks for a username and hands it to the ChatDetailFragment shown in flRoot.
 */
public class DialogAddUserToGroup extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for the dialog.
        View view = inflater.inflate(R.layout.dialog_add_user_to_group, container);

        // Add the event handler for the "Add" button.
        view.findViewById(R.id.btnAddUser).setOnClickListener(v -> {
            // Close the dialog.
            dismiss();

            // Add the user to the group.
            ChatDetailFragment detailFragment = getDetailFragment();
            // The lambda holds the inflated view, so the text can still be read after dismiss().
            EditText etUsername = view.findViewById(R.id.etUsername);
            // Without a matching fragment the input is dropped silently.
            if (detailFragment != null) {
                detailFragment.addUserToGroup(etUsername.getText().toString());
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
    private ChatDetailFragment getDetailFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.flRoot);
            if (fragment instanceof ChatDetailFragment) {
                return (ChatDetailFragment)fragment;
            }
        }

        return null;
    }
}
