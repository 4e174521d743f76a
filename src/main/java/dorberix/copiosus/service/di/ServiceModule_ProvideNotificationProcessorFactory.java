/*
 * Dagger factory that turns ServiceModule.provideNotificationProcessor into a Provider. It keeps
 * the module and one provider per argument. On each get it resolves the three arguments and calls
 * the module method through the static helper, which rejects a null result.
 */
package dorberix.copiosus.service.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.manager.IMessageManager;
import dorberix.copiosus.service.INotificationProcessor;

public final class ServiceModule_ProvideNotificationProcessorFactory implements Factory<INotificationProcessor> {
  private final ServiceModule module;

  private final Provider<IRemote> remoteProvider;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<IMessageManager> messageManagerProvider;

  public ServiceModule_ProvideNotificationProcessorFactory(ServiceModule module,
      Provider<IRemote> remoteProvider, Provider<IDatabaseManager> databaseManagerProvider,
      Provider<IMessageManager> messageManagerProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  /**
   * This factory does no caching of its own, so each call resolves all three providers and asks
   * the module for a new processor. Any reuse of one instance has to come from a wrapper around
   * this factory.
   */
  @Override
  public INotificationProcessor get() {
    return provideNotificationProcessor(module, remoteProvider.get(), databaseManagerProvider.get(), messageManagerProvider.get());
  }

  public static ServiceModule_ProvideNotificationProcessorFactory create(ServiceModule module,
      Provider<IRemote> remoteProvider, Provider<IDatabaseManager> databaseManagerProvider,
      Provider<IMessageManager> messageManagerProvider) {
    return new ServiceModule_ProvideNotificationProcessorFactory(module, remoteProvider, databaseManagerProvider, messageManagerProvider);
  }

  public static INotificationProcessor provideNotificationProcessor(ServiceModule instance,
      IRemote remote, IDatabaseManager databaseManager, IMessageManager messageManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationProcessor(remote, databaseManager, messageManager));
  }
}
