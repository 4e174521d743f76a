package dorberix.copiosus.frontend.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import dorberix.copiosus.R;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;
import dorberix.copiosus.model.ChatOverviewModel;

/**
 * Offers delete or block for one chat entry, passed as JSON under KEY_ITEM.
 */
public class DialogDeleteBlockUser extends DialogFragment {
    //region Constants: public
    public static final String KEY_ITEM = "KEY_ITEM";
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for the dialog.
        View view = inflater.inflate(R.layout.dialog_delete_user, container);

        // Add the event handler for the "Delete" button.
        view.findViewById(R.id.btnDelete).setOnClickListener(v -> {
            // Get the chat overview fragment and delete the
            // given user if available.
            ChatOverviewFragment overviewFragment = getOverviewFragment();
            // Here dismissal follows the action, and it happens even without a matching fragment.
            if (overviewFragment != null) {
                // Deserialize the item from the arguments.
                Bundle arguments = getArguments();
                // Without arguments item stays null and Gson returns null, so the fragment then
                // receives null.
                String item = arguments != null ? arguments.getString(KEY_ITEM) : null;
                overviewFragment.deleteUser(new Gson().fromJson(item, ChatOverviewModel.class));
            }

            // Close the dialog.
            dismiss();
        });

        // Add the event handler for the "Block" button.
        view.findViewById(R.id.btnBlock).setOnClickListener(v -> {
            // Get the chat overview fragment and block the
            // given user if available.
            ChatOverviewFragment overviewFragment = getOverviewFragment();
            // Same deserialization as for delete; each click parses a fresh copy of the entry.
            if (overviewFragment != null) {
                // Deserialize the item from the arguments.
                Bundle arguments = getArguments();
                String item = arguments != null ? arguments.getString(KEY_ITEM) : null;
                overviewFragment.blockUser(new Gson().fromJson(item, ChatOverviewModel.class));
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
     * Returns null unless flRoot holds a ChatOverviewFragment.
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
