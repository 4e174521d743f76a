/*
 * Supplies a ChatActivity with its dependencies through Dagger's MembersInjector contract. It
 * keeps one Provider per dependency; on injectMembers it fetches a value from each and writes it
 * into the activity. The three fields declared by BaseActivity are filled first through
 * BaseActivity_MembersInjector, then ChatActivity's own remote, keyManager and messageManager.
 */
package dorberix.copiosus.frontend.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.IKeyManager;
import dorberix.copiosus.common.manager.IMessageManager;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    /**
     * Providers are stored rather than values, so each injectMembers call asks every provider
     * again; whether that yields a new object or a shared one is up to the provider.
     */
    private final Provider<IDatabaseManager> databaseManagerProvider;
    private final Provider<Gson> serializerProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<IRemote> remoteProvider;
    private final Provider<IKeyManager> keyManagerProvider;
    private final Provider<IMessageManager> messageManagerProvider;

    public ChatActivity_MembersInjector(
        Provider<IDatabaseManager> databaseManagerProvider,
        Provider<Gson> serializerProvider,
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IRemote> remoteProvider,
        Provider<IKeyManager> keyManagerProvider,
        Provider<IMessageManager> messageManagerProvider) {
        this.databaseManagerProvider = databaseManagerProvider;
        this.serializerProvider = serializerProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.remoteProvider = remoteProvider;
        this.keyManagerProvider = keyManagerProvider;
        this.messageManagerProvider = messageManagerProvider;
    }
    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<ChatActivity> create(
        Provider<IDatabaseManager> databaseManagerProvider,
        Provider<Gson> serializerProvider,
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IRemote> remoteProvider,
      Provider<IKeyManager> keyManagerProvider,
      Provider<IMessageManager> messageManagerProvider) {
    return new ChatActivity_MembersInjector(
        databaseManagerProvider, serializerProvider, androidInjectorProvider,
      remoteProvider, keyManagerProvider, messageManagerProvider);
    }
    @Override
    public void injectMembers(ChatActivity instance) {
      // Base class fields are set before the subclass fields, six assignments in all, one provider
      // lookup each.
      BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
      BaseActivity_MembersInjector.injectSerializer(instance, serializerProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
      injectRemote(instance, remoteProvider.get());
    injectKeyManager(instance, keyManagerProvider.get());
    injectMessageManager(instance, messageManagerProvider.get());
    }
    /**
     * Writes the field directly, which compiles because ChatActivity declares it protected and
     * this class sits in the same package. Each static setter can also be called on its own to set
     * one field.
     */
    public static void injectRemote(ChatActivity instance, IRemote remote) {
      instance.remote = remote;
    }
    public static void injectKeyManager(ChatActivity instance, IKeyManager keyManager) {
      instance.keyManager = keyManager;
  }
  public static void injectMessageManager(ChatActivity instance, IMessageManager messageManager) {
    instance.messageManager = messageManager;
  }
}
