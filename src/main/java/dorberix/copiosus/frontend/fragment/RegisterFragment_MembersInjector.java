/*
 * Fills the injectable fields of a RegisterFragment from four providers stored by the constructor
 * or the static create factory. When injectMembers runs, it gets the key manager, database manager
 * and Gson serializer and hands them to the base-fragment injector, then sets the remote field
 * itself. Unlike the call-fragment injectors, there is no encryption provider.
 */
package dorberix.copiosus.frontend.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.IKeyManager;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<IKeyManager> keyManagerProvider;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<Gson> serializerProvider;

  private final Provider<IRemote> remoteProvider;

  public RegisterFragment_MembersInjector(Provider<IKeyManager> keyManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider, Provider<Gson> serializerProvider,
      Provider<IRemote> remoteProvider) {
    this.keyManagerProvider = keyManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.serializerProvider = serializerProvider;
    this.remoteProvider = remoteProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<IKeyManager> keyManagerProvider, Provider<IDatabaseManager> databaseManagerProvider,
      Provider<Gson> serializerProvider, Provider<IRemote> remoteProvider) {
    return new RegisterFragment_MembersInjector(keyManagerProvider, databaseManagerProvider,
        serializerProvider, remoteProvider);
  }

  /**
   * Every provider is read again on each call, and base fields are assigned before remote.
   */
  @Override
  public void injectMembers(RegisterFragment instance) {
    BaseFragment_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseFragment_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    BaseFragment_MembersInjector.injectSerializer(instance, serializerProvider.get());
    injectRemote(instance, remoteProvider.get());
  }

  /**
   * Direct assignment to the protected field, reachable because both classes share a package.
   */
  public static void injectRemote(RegisterFragment instance, IRemote remote) {
    instance.remote = remote;
  }
}
