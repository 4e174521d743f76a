/*
 * Background job that sends the push token saved in preferences to the backend through
 * SetPushTokenLogic. Factory holds a provider for IRemote and takes a fresh remote from it for
 * every worker it creates. MainWorkerFactory reaches this Factory through the map that
 * WorkerBindingModule fills.
 */
package dorberix.copiosus.worker

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider

import dorberix.copiosus.CopiosusApplication
import dorberix.copiosus.backend.IRemote
import dorberix.copiosus.backend.task.logic.SetPushTokenLogic
import dorberix.copiosus.common.logger.LogConfig
import dorberix.copiosus.common.logger.LogManager
import dorberix.copiosus.common.utility.AppFile

class FcmTokenWorker constructor(appContext: Context, params: WorkerParameters, private val remote: IRemote): Worker(appContext, params)
{

    override fun doWork(): Result
    {
        val logger = LogManager.getLogger()
        logger.info("[doWork]")
        try
        {
            // Apply file logging config here if it is enabled in preferences.
            val prefs = PreferenceManager.getDefaultSharedPreferences(CopiosusApplication.getAppContext())
            // File logging is applied before the token work, so when the preference is on, this
            // run's messages also go to the file.
            if (prefs.getBoolean("PREF_IS_FILE_LOG_ENABLED", false)) {
                LogManager.setConfig(LogConfig(true, AppFile.getAppDir(CopiosusApplication.getAppContext()), "log_%s.txt", 1000000, 3))
            }
            val fcmToken = prefs.getString("PREF_FCM_TOKEN", null)
            // A missing token is not treated as an error: the job finishes successfully without
            // contacting the backend.
            if(fcmToken == null)
            {
                logger.warn("[doWork] Token not set in preferences yet.")
                return Result.success()
            }
            SetPushTokenLogic(remote).execute(fcmToken)

        }
        catch(ex: Exception)
        {
            logger.error(ex, "[doWork] Could not update token.")
            // Failures are logged but still reported as success, so WorkManager does not retry
            // this run.
            return Result.success()
        }

        return Result.success()
    }

    class Factory @Inject constructor(private val remote: Provider<IRemote>) : ChildWorkerFactory
    {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker
        {
            return FcmTokenWorker(appContext, params, remote.get())
        }
    }
}
