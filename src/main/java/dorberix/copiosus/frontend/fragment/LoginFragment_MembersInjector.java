/*
 * Dagger MembersInjector for LoginFragment: injectMembers takes one value from each of four
 * Providers. It sets the key manager, database manager and Gson serializer through
 * BaseFragment_MembersInjector, and sets remote itself through injectRemote.
 */
package dorberix.copiosus.frontend.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.IKeyManager;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<IKeyManager> keyManagerProvider;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<Gson> serializerProvider;

  private final Provider<IRemote> remoteProvider;

  public LoginFragment_MembersInjector(Provider<IKeyManager> keyManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider, Provider<Gson> serializerProvider,
      Provider<IRemote> remoteProvider) {
    this.keyManagerProvider = keyManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.serializerProvider = serializerProvider;
    this.remoteProvider = remoteProvider;
  }

  /**
   * Forwards to the constructor; the Providers are called only later, inside injectMembers.
   */
  public static MembersInjector<LoginFragment> create(Provider<IKeyManager> keyManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider, Provider<Gson> serializerProvider,
      Provider<IRemote> remoteProvider) {
    return new LoginFragment_MembersInjector(keyManagerProvider, databaseManagerProvider, serializerProvider, remoteProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    BaseFragment_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseFragment_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    BaseFragment_MembersInjector.injectSerializer(instance, serializerProvider.get());
    injectRemote(instance, remoteProvider.get());
  }

  /**
   * Assigns the protected remote field directly, which works because this class is in
   * LoginFragment's package; it is static, so no injector instance is needed to call it.
   */
  public static void injectRemote(LoginFragment instance, IRemote remote) {
    instance.remote = remote;
  }
}
