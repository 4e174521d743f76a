/*
 * Base for the app's fragments. Dagger fills the serializer, key manager and database manager
 * fields in onAttach, and the helpers use them together with the fragment's own view. Fragment
 * switching replaces whatever sits in R.id.flRoot, either with or without a back stack entry.
 * Progress and notification helpers find their views by id in the fragment view, and quietly stop
 * when the view or container is missing. Overloads without a type show an ERROR notification.
 */
package dorberix.copiosus.frontend.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.IKeyManager;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.frontend.component.Notification;

public class BaseFragment extends Fragment {

    private static final ILogger logger = LogManager.getLogger();

    @Inject
    protected Gson serializer;

    @Inject
    protected IKeyManager keyManager;

    @Inject
    protected IDatabaseManager databaseManager;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the fields are set before any later callback of
        // a subclass reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * These are the default preferences of the app. BaseAuthFragment reads the FCM token from the
     * same preferences through the application context.
     */
    protected SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    public void showFragment(BaseFragment fragment, String tag) throws IllegalStateException {
        FragmentManager fragmentManager = getFragmentManager();

        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Records the replacement under tag, so back navigation returns to the fragment it
            // replaced.
            fragmentTransaction.replace(R.id.flRoot, fragment, tag);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commit();
        } else {
            logger.error("[showFragment] Can't load fragment manager.");
        }
    }

    public void showSingleFragment(BaseFragment fragment, String tag) throws IllegalStateException {
        FragmentManager fragmentManager = getFragmentManager();

        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // No back stack entry is added, so back does not return to the replaced fragment.
            fragmentTransaction.replace(R.id.flRoot, fragment, tag);
            fragmentTransaction.commit();
        } else {
            logger.error("[showSingleFragment] Can't load fragment manager.");
        }
    }

    /**
     * Needs an R.id.colProgress layout in the fragment view; otherwise this does nothing, and so
     * does hideProgress.
     */
    protected void showProgress() {
        View view = getView();
        if (view == null) return;

        CoordinatorLayout colProgress = view.findViewById(R.id.colProgress);
        if (colProgress == null) return;

        colProgress.setVisibility(View.VISIBLE);
    }

    protected void hideProgress() {
        View view = getView();
        if (view == null) return;

        CoordinatorLayout colProgress = view.findViewById(R.id.colProgress);
        if (colProgress == null) return;

        colProgress.setVisibility(View.GONE);
    }

    /**
     * Skips the dialog when there is no fragment manager. An IllegalStateException from show is
     * logged and not rethrown.
     */
    protected void tryShowDialog(DialogFragment dialog, String tag) {
        try {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                dialog.show(manager, tag);
            }
        } catch (IllegalStateException ex) {
            logger.error(ex, "[tryShowDialog] Could not show dialog.");
        }
    }

    public void showNotification(final int resourceId) {
        showNotification(getString(resourceId), Notification.Type.ERROR);
    }

    protected void showNotification(final String message) {
        showNotification(message, Notification.Type.ERROR);
    }

    public void showNotification(final int resourceId, Notification.Type type) {
        showNotification(getString(resourceId), type);
    }

    protected void showNotification(final String message, Notification.Type type) {
        // Prefers the application context and falls back to the fragment context. The notification
        // also needs the fragment view and its R.id.clContainer, and is dropped with a warning
        // when either is missing.
        Context ctx = CopiosusApplication.getAppContext();

        if (ctx == null) {
            ctx = getContext();
        }

        if (ctx == null) {
            logger.warn("[showNotification] Context not set.");
            return;
        }

        View view = getView();
        if (view == null) {
            logger.warn("[showNotification] View not set.");
            return;
        }

        ConstraintLayout clContainer = view.findViewById(R.id.clContainer);

        if (clContainer == null) {
            logger.warn("[showNotification] Container not set.");
            return;
        }

        Notification.show(message, type, ctx, clContainer);
    }


    /**
     * Expects the encryption public key to exist; BaseAuthFragment.login generates the pair before
     * it calls this.
     */
    protected String getPublicKeyEncryptPEM() {
        byte[] encoded = keyManager.getKeyEncryptPublic().getEncoded();
        return keyManager.publicKeyToPEM(encoded);
    }

    protected void disable(View view) {
        view.setEnabled(false);
    }

    protected void enable(View view) {
        view.setEnabled(true);
    }
}
