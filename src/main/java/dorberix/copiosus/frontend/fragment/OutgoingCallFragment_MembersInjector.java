/*
 * Fills the injectable fields of an OutgoingCallFragment from five providers that the constructor
 * and static create factory only store. injectMembers resolves each provider once per call. The
 * key manager, database manager and Gson serializer go through the base-fragment injector first,
 * then this class sets the remote and encryption fields. The static per-field helpers assign
 * directly and can be used alone.
 */
package dorberix.copiosus.frontend.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.encryption.IKeyManager;

public final class OutgoingCallFragment_MembersInjector implements MembersInjector<OutgoingCallFragment> {
  private final Provider<IKeyManager> keyManagerProvider;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<Gson> serializerProvider;

  private final Provider<IRemote> remoteProvider;

  private final Provider<IEncryption> encryptionProvider;

  public OutgoingCallFragment_MembersInjector(Provider<IKeyManager> keyManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider, Provider<Gson> serializerProvider,
      Provider<IRemote> remoteProvider, Provider<IEncryption> encryptionProvider) {
    this.keyManagerProvider = keyManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.serializerProvider = serializerProvider;
    this.remoteProvider = remoteProvider;
    this.encryptionProvider = encryptionProvider;
  }

  public static MembersInjector<OutgoingCallFragment> create(
      Provider<IKeyManager> keyManagerProvider, Provider<IDatabaseManager> databaseManagerProvider,
      Provider<Gson> serializerProvider, Provider<IRemote> remoteProvider,
      Provider<IEncryption> encryptionProvider) {
    return new OutgoingCallFragment_MembersInjector(keyManagerProvider, databaseManagerProvider,
        serializerProvider, remoteProvider, encryptionProvider);
  }

  /**
   * Order matters only in that base fields are set before the subclass fields. Calling this again
   * re-reads every provider and overwrites all five fields.
   */
  @Override
  public void injectMembers(OutgoingCallFragment instance) {
    BaseFragment_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseFragment_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    BaseFragment_MembersInjector.injectSerializer(instance, serializerProvider.get());
    injectRemote(instance, remoteProvider.get());
    injectEncryption(instance, encryptionProvider.get());
  }

  /**
   * Plain field assignment, possible because the fragment's field is protected and this class
   * shares its package.
   */
  public static void injectRemote(OutgoingCallFragment instance, IRemote remote) {
    instance.remote = remote;
  }

  public static void injectEncryption(OutgoingCallFragment instance, IEncryption encryption) {
    instance.encryption = encryption;
  }
}
