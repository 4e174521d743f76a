package dorberix.copiosus;

import android.content.ComponentName;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.impl.WorkManagerImpl;
import dorberix.copiosus.backend.Remote;
import dorberix.copiosus.backend.database.DatabaseManager;
import dorberix.copiosus.service.SynchronizerService;
import stubs.keystore.AndroidKeyStoreProvider;

/**
 * The host's part of the start that Robolectric does not do (it picks this class for each test):
 * Android runs Firebase's init provider before onCreate and starts every process afresh, so the
 * default FirebaseApp is made here and the process-wide singletons of the last test are dropped.
 */
public class TestCopiosusApplication extends CopiosusApplication {
    private static SynchronizerService synchronizer;

    @Override
    public void onCreate() {
        // The last test's process ends here: its synchronizer stops polling.
        if (synchronizer != null) {
            synchronizer.onUnbind(null);
        }
        GlobalContext.INSTANCE.stopKoin();
        clear(WorkManagerImpl.class, "sDelegatedInstance");
        clear(WorkManagerImpl.class, "sDefaultInstance");
        clear(Remote.class, "instance");
        clear(DatabaseManager.class, "instance");
        clear(LocalBroadcastManager.class, "mInstance");
        // Robolectric leaves the process name unset; WorkManager runs work only in the main process.
        getApplicationInfo().processName = getPackageName();
        AndroidKeyStoreProvider.install();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        super.onCreate();
        // Android hands a bound activity the service's own binder; Robolectric hands null unless told.
        synchronizer = Robolectric.setupService(SynchronizerService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, SynchronizerService.class), synchronizer.onBind(null));
    }

    private static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
