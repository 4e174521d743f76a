/*
 * Sets up the app's startup pieces: Koin with the appDependencies module and its logger at
 * Level.NONE, and WorkManager configured with a supplied worker factory.
 */
package dorberix.copiosus

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class Injector {
    companion object {
        fun start() {
            startKoin {
                androidLogger(Level.NONE)
                modules(appDependencies)
            }
        }

        /**
         * Workers that WorkManager creates then come from the given factory.
         */
        fun init(context: Context, factory: WorkerFactory) {
            WorkManager.initialize(
                context,
                Configuration.Builder().setWorkerFactory(factory).build()
            )
        }
    }
}
