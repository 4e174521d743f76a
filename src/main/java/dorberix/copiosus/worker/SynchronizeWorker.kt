/*
 * Background job that applies the file-logging preference and then asks the injected
 * INotificationProcessor to handle the contacts and messages changes, in that order. Its Factory
 * holds a provider and pulls a new processor for each worker it creates.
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
import dorberix.copiosus.common.logger.LogConfig
import dorberix.copiosus.common.logger.LogManager
import dorberix.copiosus.common.utility.AppFile
import dorberix.copiosus.service.INotificationProcessor

class SynchronizeWorker constructor(appContext: Context, params: WorkerParameters, private val notificationProcessor: INotificationProcessor): Worker(appContext, params)
{
    override fun doWork(): Result
    {
        // Apply file logging config here if it is enabled in preferences.
        val prefs = PreferenceManager.getDefaultSharedPreferences(CopiosusApplication.getAppContext())
        if(prefs.getBoolean("PREF_IS_FILE_LOG_ENABLED", false))
        {
            LogManager.setConfig(LogConfig(true, AppFile.getAppDir(CopiosusApplication.getAppContext()), "log_%s.txt", 1000000, 3))
        }
        val logger = LogManager.getLogger()
        logger.info("[doWork]")

        // Both calls pass false and run one after the other; nothing here catches an exception, so
        // a failure in either call leaves doWork without returning success.
        notificationProcessor.process("contacts_change", false)
        notificationProcessor.process("messages_change", false)

        // Success is returned unconditionally once both process calls return.
        return Result.success()
    }

    class Factory @Inject constructor(private val notificationProcessor: Provider<INotificationProcessor>) : ChildWorkerFactory
    {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker
        {
            return SynchronizeWorker(appContext, params, notificationProcessor.get())
        }
    }
}
