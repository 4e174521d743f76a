package dorberix.copiosus.worker;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorberix.copiosus.service.INotificationProcessor;

/**
 * Dagger factory for SynchronizeWorker.Factory; each get() builds a new one and passes the
 * notification processor provider through unresolved, deferring its creation.
 */
@SuppressWarnings("ALL")
public final class SynchronizeWorker_Factory_Factory implements Factory<SynchronizeWorker.Factory> {
  private final Provider<INotificationProcessor> notificationProcessorProvider;

  public SynchronizeWorker_Factory_Factory(
      Provider<INotificationProcessor> notificationProcessorProvider) {
    this.notificationProcessorProvider = notificationProcessorProvider;
  }

  @Override
  public SynchronizeWorker.Factory get() {
    return newInstance(notificationProcessorProvider);
  }

  public static SynchronizeWorker_Factory_Factory create(
      Provider<INotificationProcessor> notificationProcessorProvider) {
    return new SynchronizeWorker_Factory_Factory(notificationProcessorProvider);
  }

  public static SynchronizeWorker.Factory newInstance(
      Provider<INotificationProcessor> notificationProcessor) {
    return new SynchronizeWorker.Factory(notificationProcessor);
  }
}
