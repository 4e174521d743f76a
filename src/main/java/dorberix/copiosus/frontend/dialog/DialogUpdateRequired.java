package dorberix.copiosus.frontend.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import dorberix.copiosus.R;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.Constant;

/**
 * Sends the user to the store listing at MARKET_URI_COPIOSUS, or just closes.
 */
public class DialogUpdateRequired extends DialogFragment {

    //region Fields: private static
    private static final ILogger logger = LogManager.getLogger();
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for the dialog.
        View view = inflater.inflate(R.layout.dialog_update_required, container);

        // Add the event handler for the "Update" button.
        view.findViewById(R.id.btnUpdate).setOnClickListener(v -> {
            // Open the market for an update.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Constant.MARKET_URI_COPIOSUS);
            // A failure, such as no app able to handle the view intent, is logged and the dialog
            // still closes.
            try {
                startActivity(intent);
            }
            catch (Exception ex) {
                logger.error(ex, "[onCreateView] Could not open market");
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
}
