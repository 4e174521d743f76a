/*
 * Fills all six injected fields of ChatDetailFragment. The constructor and create only store the
 * providers; nothing is fetched until injectMembers runs, and each run takes one value from each
 * provider. The three inherited fields go through BaseFragment_MembersInjector's static setters
 * and the other three through this class's own.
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

public final class ChatDetailFragment_MembersInjector implements MembersInjector<ChatDetailFragment> {
  private final Provider<IKeyManager> keyManagerProvider;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<Gson> serializerProvider;

  private final Provider<IRemote> remoteProvider;

  private final Provider<IEncryption> encryptionProvider;

  private final Provider<IMessageManager> messageManagerProvider;

  public ChatDetailFragment_MembersInjector(
      Provider<IKeyManager> keyManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider,
      Provider<Gson> serializerProvider,
      Provider<IRemote> remoteProvider,
      Provider<IEncryption> encryptionProvider,
      Provider<IMessageManager> messageManagerProvider) {
    this.keyManagerProvider = keyManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.serializerProvider = serializerProvider;
    this.remoteProvider = remoteProvider;
    this.encryptionProvider = encryptionProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  public static MembersInjector<ChatDetailFragment> create(
      Provider<IKeyManager> keyManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider,
      Provider<Gson> serializerProvider,
      Provider<IRemote> remoteProvider,
      Provider<IEncryption> encryptionProvider,
      Provider<IMessageManager> messageManagerProvider) {
    return new ChatDetailFragment_MembersInjector(
        keyManagerProvider,
        databaseManagerProvider,
        serializerProvider,
        remoteProvider,
        encryptionProvider,
        messageManagerProvider);
  }

  @Override
  public void injectMembers(ChatDetailFragment instance) {
    // Inherited fields are set first, in the same order BaseFragment_MembersInjector uses, so one
    // code path sets the base fields for every subclass.
    BaseFragment_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseFragment_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    BaseFragment_MembersInjector.injectSerializer(instance, serializerProvider.get());
    injectRemote(instance, remoteProvider.get());
    injectEncryption(instance, encryptionProvider.get());
    injectMessageManager(instance, messageManagerProvider.get());
  }

  /**
   * Assigns the field directly, so remote, encryption and messageManager in ChatDetailFragment
   * must be visible from this package.
   */
  public static void injectRemote(ChatDetailFragment instance, IRemote remote) {
    instance.remote = remote;
  }

  public static void injectEncryption(ChatDetailFragment instance, IEncryption encryption) {
    instance.encryption = encryption;
  }

  public static void injectMessageManager(ChatDetailFragment instance,
      IMessageManager messageManager) {
    instance.messageManager = messageManager;
  }
}
