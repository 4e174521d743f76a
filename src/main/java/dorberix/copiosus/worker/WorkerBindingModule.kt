/*
 * Dagger module that puts each worker's Factory into the map MainWorkerFactory reads, keyed by
 * worker class through WorkerKey.
 */
package dorberix.copiosus.worker

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface WorkerBindingModule
{
    @Binds
    @IntoMap
    @WorkerKey(FcmTokenWorker::class)
    fun bindFcmTokenWorker(factory: FcmTokenWorker.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(SynchronizeWorker::class)
    fun bindSynchronizeWorker(factory: SynchronizeWorker.Factory): ChildWorkerFactory
}
