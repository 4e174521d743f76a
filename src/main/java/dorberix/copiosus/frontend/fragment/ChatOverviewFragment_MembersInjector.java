/*
 * Fills a ChatOverviewFragment's dependency fields from six Providers. injectMembers calls get()
 * on each provider at injection time. It first passes the three inherited values, key manager,
 * database manager and Gson serializer, to BaseFragment_MembersInjector. It then sets the
 * fragment's own remote, encryption and message-manager fields through the static inject methods.
 * create is a static factory that just calls the constructor.
 */
package dorberix.copiosus.frontend.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.encryption.IKeyManager;
import dorberix.copiosus.common.manager.IMessageManager;

public final class ChatOverviewFragment_MembersInjector implements MembersInjector<ChatOverviewFragment> {
  private final Provider<IKeyManager> keyManagerProvider;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<Gson> serializerProvider;

  private final Provider<IRemote> remoteProvider;

  private final Provider<IEncryption> encryptionProvider;

  private final Provider<IMessageManager> messageManagerProvider;

  public ChatOverviewFragment_MembersInjector(Provider<IKeyManager> keyManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider, Provider<Gson> serializerProvider,
      Provider<IRemote> remoteProvider, Provider<IEncryption> encryptionProvider,
      Provider<IMessageManager> messageManagerProvider) {
    this.keyManagerProvider = keyManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.serializerProvider = serializerProvider;
    this.remoteProvider = remoteProvider;
    this.encryptionProvider = encryptionProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  public static MembersInjector<ChatOverviewFragment> create(
      Provider<IKeyManager> keyManagerProvider, Provider<IDatabaseManager> databaseManagerProvider,
      Provider<Gson> serializerProvider, Provider<IRemote> remoteProvider,
      Provider<IEncryption> encryptionProvider, Provider<IMessageManager> messageManagerProvider) {
    return new ChatOverviewFragment_MembersInjector(keyManagerProvider, databaseManagerProvider,
        serializerProvider, remoteProvider, encryptionProvider, messageManagerProvider);
  }

  @Override
  public void injectMembers(ChatOverviewFragment instance) {
    // The inherited fields go through the base class's injector, which owns those setters, before
    // this class sets its own three fields.
    BaseFragment_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseFragment_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    BaseFragment_MembersInjector.injectSerializer(instance, serializerProvider.get());
    injectRemote(instance, remoteProvider.get());
    injectEncryption(instance, encryptionProvider.get());
    injectMessageManager(instance, messageManagerProvider.get());
  }

  /**
   * Writes the protected field directly, which compiles because both classes are in the same
   * package.
   */
  public static void injectRemote(ChatOverviewFragment instance, IRemote remote) {
    instance.remote = remote;
  }

  public static void injectEncryption(ChatOverviewFragment instance, IEncryption encryption) {
    instance.encryption = encryption;
  }

  public static void injectMessageManager(ChatOverviewFragment instance,
      IMessageManager messageManager) {
    instance.messageManager = messageManager;
  }
}
