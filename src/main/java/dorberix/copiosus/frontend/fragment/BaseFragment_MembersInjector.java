/*
 * Sets BaseFragment's three injected fields from providers. injectMembers takes one value from
 * each provider and assigns the key manager, database manager and serializer in that order through
 * static setters. Subclass injectors such as ChatDetailFragment_MembersInjector call the same
 * static setters to fill the inherited fields.
 */
package dorberix.copiosus.frontend.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.IKeyManager;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<IKeyManager> keyManagerProvider;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<Gson> serializerProvider;

  public BaseFragment_MembersInjector(
      Provider<IKeyManager> keyManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider,
      Provider<Gson> serializerProvider) {
    this.keyManagerProvider = keyManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.serializerProvider = serializerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<IKeyManager> keyManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider,
      Provider<Gson> serializerProvider) {
    return new BaseFragment_MembersInjector(
        keyManagerProvider, databaseManagerProvider, serializerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // get is called on each injection, so whether fragments share an instance depends on how each
    // provider is scoped.
    injectKeyManager(instance, keyManagerProvider.get());
    injectDatabaseManager(instance, databaseManagerProvider.get());
    injectSerializer(instance, serializerProvider.get());
  }

  public static void injectKeyManager(BaseFragment instance, IKeyManager keyManager) {
    instance.keyManager = keyManager;
  }

  public static void injectDatabaseManager(BaseFragment instance, IDatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }

  public static void injectSerializer(BaseFragment instance, Gson serializer) {
    instance.serializer = serializer;
  }
}
