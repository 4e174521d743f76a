/*
 * Base for the app's activities. It injects dependencies in onCreate, binds to SynchronizerService
 * from onStart to onStop, and hands the service this activity once it connects. It also offers
 * helpers that subclasses call to place a fragment, show notifications, and toggle the action-bar
 * spinner, a progress overlay and view enablement. The spinner helpers act on the menu field, and
 * the notification and progress helpers look up views by id in whatever layout is set, doing
 * nothing when those views are absent.
 */
package dorberix.copiosus.frontend.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.frontend.component.Notification;
import dorberix.copiosus.service.SynchronizerService;

/**
 * Actions and components common to every activity are part of this class.
 * For example interfacing with service responsible for synchronization.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {

    private static final ILogger logger = LogManager.getLogger();

    @Inject
    protected Gson serializer;

    @Inject
    protected IDatabaseManager databaseManager;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Null until the first connection and again after a disconnect.
     */
    private SynchronizerService synchronizerService = null;
    private boolean isSynchronizerServiceBound = false;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder is cast to SynchronizerService.LocalBinder to reach the service object
            // directly, and the activity then registers itself through connect.
            synchronizerService = ((SynchronizerService.LocalBinder) service).getService();
            synchronizerService.connect(BaseActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Dropping the reference stops calls to a service that is gone. A later bind sets it
            // again through onServiceConnected.
            synchronizerService = null;
            logger.warn("[onServiceDisconnected] This happens only if process crashed.");
        }
    };

    /**
     * startSpinner and stopSpinner return early while this is null.
     */
    protected Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields, including the injector that
        // fragments ask for, are set before the framework restores any fragments.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding in onStart and unbinding in onStop ties the connection to the visible lifetime.
        // BIND_AUTO_CREATE starts the service if it is not yet running. The flag is set when
        // bindService succeeds, and onStop unbinds only when it is set.
        Intent intent = new Intent(this, SynchronizerService.class);
        isSynchronizerServiceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isSynchronizerServiceBound) {
            unbindService(serviceConnection);
            isSynchronizerServiceBound = false;
        }
    }

    @Override
    public DispatchingAndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    protected void showFragment(Bundle savedInstanceState, Fragment fragment, String fragmentId) {
        // A fragment without arguments gets an empty Bundle, so code reading getArguments does not
        // see null.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        fragment.setArguments(arguments);
        // On recreation the fragment manager restores the previous fragment itself, so the
        // transaction is skipped to avoid placing a second copy in flRoot.
        if (savedInstanceState != null) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flRoot, fragment, fragmentId)
                .commit();
    }

    protected SharedPreferences getActivityPreferences() {
        // Returns the app-wide default preferences, the same file for every activity rather than
        // one scoped to this activity.
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Shows a notification of type error with the given message.
     *
     * @param message the message to display on the notification
     */
    protected void showNotification(String message) {
        showNotification(message, Notification.Type.ERROR);
    }

    protected void showNotification(String message, Notification.Type type) {
        // The context from CopiosusApplication is tried first, then this activity's application
        // context. The message shows only when a context and a clContainer view in the current
        // layout are both found; otherwise a warning is logged.
        Context context = CopiosusApplication.getAppContext();
        if (context == null) {
            context = getApplicationContext();
        }
        if (context == null) {
            logger.warn("[showNotification] Context not set.");
            return;
        }

        ConstraintLayout container = findViewById(R.id.clContainer);
        if (container == null) {
            logger.warn("[showNotification] Container not set.");
            return;
        }

        Notification.show(message, type, context, container);
    }

    protected void showNotification(int stringId) {
        // The resource text is resolved here and shown with the ERROR type.
        showNotification(getString(stringId));
    }

    /**
     * Starts the spinner in the action bar.
     */
    public void startSpinner() {
        if (menu == null) {
            return;
        }

        try {
            // The item's action view is replaced by the spinner layout. If the menu has no
            // menuItemSpinner, findItem returns null, and the resulting exception is caught and
            // logged instead of crashing.
            menu.findItem(R.id.menuItemSpinner).setActionView(R.layout.spinner);
        } catch (Exception e) {
            logger.error(e, "Spinner element not found. Please check layout file.");
        }
    }

    /**
     * Hides the spinner in the action bar.
     */
    public void stopSpinner() {
        if (menu == null) {
            return;
        }

        try {
            // Clearing the action view restores the item's normal appearance.
            menu.findItem(R.id.menuItemSpinner).setActionView(null);
        } catch (Exception e) {
            logger.error(e, "Spinner element not found. Please check layout file.");
        }
    }

    /**
     * Shows progress for long running operations.
     */
    protected void showProgress() {
        CoordinatorLayout layout = findViewById(R.id.colProgress);
        // Layouts without colProgress make both progress helpers do nothing.
        if (layout == null) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides progress for long running operations.
     */
    protected void hideProgress() {
        CoordinatorLayout layout = findViewById(R.id.colProgress);
        if (layout == null) {
            return;
        }
        // GONE, unlike INVISIBLE, also frees the overlay's space in the layout.
        layout.setVisibility(View.GONE);
    }

    protected void disable(View view) {
        view.setEnabled(false);
    }

    protected void enable(View view) {
        view.setEnabled(true);
    }
}
