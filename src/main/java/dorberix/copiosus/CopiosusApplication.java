/*
 * Sets up process-wide state when the app process starts. onCreate stores the application context
 * and a TurnClient in static fields, installs a crash-logging handler, optionally turns on file
 * logging, runs Dagger injection, hands the injected worker factory to Injector, schedules two
 * periodic background jobs and finally asks Firebase for the current FCM token. The order of these
 * steps matters: the context must be stored before getAppContext() is used for preferences, and
 * injection must finish before workerFactory and remote are read. The static getters expose the
 * stored context and TURN client to other code.
 */
package dorberix.copiosus;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.task.logic.SetPushTokenLogic;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogConfig;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.AppFile;
import dorberix.copiosus.turn.TurnClient;
import dorberix.copiosus.worker.FcmTokenWorker;
import dorberix.copiosus.worker.MainWorkerFactory;
import dorberix.copiosus.worker.SynchronizeWorker;

public class CopiosusApplication extends Application implements HasAndroidInjector {
    /**
     * Both static fields are null until onCreate runs and are overwritten on each onCreate call.
     */
    private static TurnClient turnClient;
    private static Context context;

    @Inject Gson serializer;
    @Inject IRemote remote;
    @Inject DispatchingAndroidInjector<Object> androidInjector;
    @Inject MainWorkerFactory workerFactory;

    @Override
    public void onCreate() {
        super.onCreate();

        // Prepare global application context.
        CopiosusApplication.context = getApplicationContext();

        // Prepare TURN client.
        CopiosusApplication.turnClient = new TurnClient();

        // Setup default handling for uncaught exception.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());

        // Setup logging.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getAppContext());
        // File logging is opt-in: a missing preference reads as false, so the default LogManager
        // config stays in place.
        if (preferences.getBoolean("PREF_IS_FILE_LOG_ENABLED", false)) {
            LogConfig config = new LogConfig(true, AppFile.getAppDir(getAppContext()), "log_%s.txt", 1000 * 1000, 3);
            LogManager.setConfig(config);
        }
        final ILogger logger = LogManager.getLogger();
        logger.info("[onCreate]");

        // Prepare dependencies and perform injections.
        DaggerCopiosusComponent.builder()
                .application(this)
                .build()
                .inject(this);

        // Setup work manager with custom factory.
        Injector.Companion.start();
        // workerFactory is null until the Dagger inject call above, so this call must stay after
        // it.
        Injector.Companion.init(this, workerFactory);
        logger.info("[onCreate] Setup worker.");

        // Schedule synchronize worker.
        setupServiceSynchronizer();

        // Schedule FCM token worker.
        setupServiceFcmToken();

        // Setup handling of FCM token.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            // A null token is ignored, so nothing is stored or sent for it.
            if (token == null) {
                logger.warn("[onNewToken] Token is null. Do nothing.");
                return;
            }

            // A failed preference write is only logged; the token is still sent to the backend
            // below.
            try {
                preferences.edit().putString("PREF_FCM_TOKEN", token).apply();
            } catch (Exception exception) {
                logger.error(exception, "[onNewToken] Could not update token.");
            }

            // Runs each time the listener fires, using the remote injected earlier in onCreate.
            new SetPushTokenLogic(remote).execute(token);
        });
    }

    /**
     * Schedules SynchronizeWorker every 30 minutes, only while a network is connected, with its
     * first run delayed 5 minutes. Under the unique name "synchronizeWork", REPLACE cancels any
     * existing schedule on each app start and enqueues this one, so there is never more than one
     * such schedule.
     */
    private void setupServiceSynchronizer() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(false)
                .build();

        PeriodicWorkRequest synchronizeRequest = new PeriodicWorkRequest.Builder(SynchronizeWorker.class, 30, TimeUnit.MINUTES)
                .addTag("synchronizeRequest")
                .setConstraints(constraints)
                .setInitialDelay(5, TimeUnit.MINUTES)
                .build();

        // Uses the static context, which was set at the start of onCreate.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("synchronizeWork", ExistingPeriodicWorkPolicy.REPLACE, synchronizeRequest);
    }

    /**
     * Same pattern as setupServiceSynchronizer but for FcmTokenWorker under "fcmTokenWork", with
     * the first run after 1 minute instead of 5.
     */
    private void setupServiceFcmToken() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(false)
                .build();

        PeriodicWorkRequest fcmTokenRequest = new PeriodicWorkRequest.Builder(FcmTokenWorker.class, 30, TimeUnit.MINUTES)
                .addTag("fcmTokenRequest")
                .setConstraints(constraints)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .build();

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "fcmTokenWork", ExistingPeriodicWorkPolicy.REPLACE, fcmTokenRequest);
    }

    public static Context getAppContext() {
        return CopiosusApplication.context;
    }

    public static TurnClient getTurnClient() {
        return turnClient;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Logs any uncaught throwable, then passes it on to whichever default handler was installed
     * before this one.
     */
    private static class ExceptionHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler defaultExceptionHandler;

        ExceptionHandler() {
            defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            // A failure inside the logger is caught and sent to logcat, so delegation below still
            // happens.
            try {
                LogManager.getLogger().error(throwable, "[uncaughtException]");
            } catch (Exception exception) {
                Log.e("Copiosus", "[uncaughtException] Could not write log.", exception);
            }

            defaultExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
