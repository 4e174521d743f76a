/*
 * Dagger MembersInjector for IncomingCallFragment: it holds one Provider per injected field and,
 * in injectMembers, takes a value from each and stores it on the fragment. The three fields
 * declared on BaseFragment are set through BaseFragment_MembersInjector's static helpers. The two
 * fields declared on IncomingCallFragment are set through injectRemote and injectEncryption, which
 * can assign the protected fields directly because this class is in the same package.
 */
package dorberix.copiosus.frontend.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.encryption.IKeyManager;

public final class IncomingCallFragment_MembersInjector implements MembersInjector<IncomingCallFragment> {
  private final Provider<IKeyManager> keyManagerProvider;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<Gson> serializerProvider;

  private final Provider<IRemote> remoteProvider;

  private final Provider<IEncryption> encryptionProvider;

  public IncomingCallFragment_MembersInjector(Provider<IKeyManager> keyManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider, Provider<Gson> serializerProvider,
      Provider<IRemote> remoteProvider, Provider<IEncryption> encryptionProvider) {
    this.keyManagerProvider = keyManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.serializerProvider = serializerProvider;
    this.remoteProvider = remoteProvider;
    this.encryptionProvider = encryptionProvider;
  }

  /**
   * Static factory that only forwards to the constructor; the Providers are stored, not called, so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<IncomingCallFragment> create(Provider<IKeyManager> keyManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider, Provider<Gson> serializerProvider,
      Provider<IRemote> remoteProvider, Provider<IEncryption> encryptionProvider) {
    return new IncomingCallFragment_MembersInjector(keyManagerProvider, databaseManagerProvider, serializerProvider, remoteProvider, encryptionProvider);
  }

  @Override
  public void injectMembers(IncomingCallFragment instance) {
    // get() is called on every injection, so whether fragments share an instance depends on each
    // provider's scope.
    BaseFragment_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseFragment_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    BaseFragment_MembersInjector.injectSerializer(instance, serializerProvider.get());
    injectRemote(instance, remoteProvider.get());
    injectEncryption(instance, encryptionProvider.get());
  }

  public static void injectRemote(IncomingCallFragment instance, IRemote remote) {
    instance.remote = remote;
  }

  public static void injectEncryption(IncomingCallFragment instance, IEncryption encryption) {
    instance.encryption = encryption;
  }
}
