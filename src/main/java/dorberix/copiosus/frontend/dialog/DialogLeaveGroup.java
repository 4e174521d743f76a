package dorberix.copiosus.frontend.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.UUID;

import dorberix.copiosus.R;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;

/**
 * Confirms leaving a group whose id is passed as a UUID string under KEY_ITEM.
 */
public class DialogLeaveGroup extends DialogFragment {
    //region Constants: public
    public static final String KEY_ITEM = "KEY_ITEM";
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for the dialog.
        View view = inflater.inflate(R.layout.dialog_leave_group, container);

        // Add the event handler for the "Leave" button.
        view.findViewById(R.id.btnLeave).setOnClickListener(v -> {
            // For leave the group, get the chat detail fragment and remove the
            // given chat group if available.
            ChatDetailFragment detailFragment = getDetailFragment();
            // Without a matching fragment or arguments the dialog just closes.
            if (detailFragment != null) {
                // Parse the group id from the arguments.
                Bundle arguments = getArguments();
                if (arguments != null) {
                    // KEY_ITEM must hold a well-formed UUID string; UUID.fromString throws
                    // otherwise.
                    detailFragment.leaveGroup(
                            UUID.fromString(arguments.getString(KEY_ITEM)));
                }
            }

            // Close the dialog.
            dismiss();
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
