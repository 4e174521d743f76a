/*
 * Lets each worker type build its instances with its own injected dependencies.
 */
package dorberix.copiosus.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
