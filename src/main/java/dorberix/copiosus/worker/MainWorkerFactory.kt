/*
 * Builds workers for WorkManager by looking up the worker class in the injected map of classes to
 * ChildWorkerFactory providers.
 */
package dorberix.copiosus.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider

class MainWorkerFactory @Inject constructor(
        private val workerFactories: @JvmSuppressWildcards Map<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker {

        // Takes the first entry whose key is the named class or a subclass of it, in map order;
        // Class.forName throws if the name cannot be loaded.
        val currentWorkerFactory = workerFactories.entries.firstOrNull { Class.forName(workerClassName).isAssignableFrom(it.key) }

        if (currentWorkerFactory == null) {
            throw IllegalArgumentException("[createWorker] Unknown worker class name: $workerClassName")
        }

        val factory = currentWorkerFactory.let { it.value }.get()
        return factory.create(appContext, workerParameters)
    }
}
