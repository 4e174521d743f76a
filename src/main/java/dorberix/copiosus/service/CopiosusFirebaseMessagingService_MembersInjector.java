/*
 * Dagger members injector that fills the three dependency fields of
 * CopiosusFirebaseMessagingService. It holds one provider per dependency. injectMembers asks each
 * provider for a value and hands it to a static setter that writes straight into the service's
 * field. The static setters can also be called directly with ready-made values, skipping the
 * providers.
 */
package dorberix.copiosus.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;

/**
 * Created once through create and reused for every service instance; it keeps no per-instance
 * state beyond the three providers.
 */
public final class CopiosusFirebaseMessagingService_MembersInjector implements MembersInjector<CopiosusFirebaseMessagingService> {
  private final Provider<IRemote> remoteProvider;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<INotificationProcessor> notificationProcessorProvider;

  public CopiosusFirebaseMessagingService_MembersInjector(Provider<IRemote> remoteProvider,
      Provider<IDatabaseManager> databaseManagerProvider,
      Provider<INotificationProcessor> notificationProcessorProvider) {
    this.remoteProvider = remoteProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.notificationProcessorProvider = notificationProcessorProvider;
  }

  public static MembersInjector<CopiosusFirebaseMessagingService> create(
      Provider<IRemote> remoteProvider, Provider<IDatabaseManager> databaseManagerProvider,
      Provider<INotificationProcessor> notificationProcessorProvider) {
    return new CopiosusFirebaseMessagingService_MembersInjector(remoteProvider, databaseManagerProvider, notificationProcessorProvider);
  }

  @Override
  public void injectMembers(CopiosusFirebaseMessagingService instance) {
    // Each provider is queried once per call, in the order remote, database manager, notification
    // processor. Whether the same object comes back each time depends on how the provider is
    // scoped.
    injectRemote(instance, remoteProvider.get());
    injectDatabaseManager(instance, databaseManagerProvider.get());
    injectNotificationProcessor(instance, notificationProcessorProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; nothing is checked,
   * and a null argument is stored as is.
   */
  public static void injectRemote(CopiosusFirebaseMessagingService instance, IRemote remote) {
    instance.remote = remote;
  }

  public static void injectDatabaseManager(CopiosusFirebaseMessagingService instance,
      IDatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }

  public static void injectNotificationProcessor(CopiosusFirebaseMessagingService instance,
      INotificationProcessor notificationProcessor) {
    instance.notificationProcessor = notificationProcessor;
  }
}
