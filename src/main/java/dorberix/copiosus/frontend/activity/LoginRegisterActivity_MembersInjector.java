/*
 * Fills a LoginRegisterActivity's injectable fields from four Dagger providers. injectMembers
 * first sets the three fields declared in BaseActivity through that class's injector. It then sets
 * the activity's own databaseManager from a separate provider, so that later assignment decides
 * what this field holds. Each provider's get is called on every injectMembers call; whether that
 * yields shared objects depends on how the providers are bound.
 */
package dorberix.copiosus.frontend.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.database.IDatabaseManager;

public final class LoginRegisterActivity_MembersInjector implements MembersInjector<LoginRegisterActivity> {
  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<Gson> serializerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Separate from databaseManagerProvider; it feeds only the activity's own field, not the one set
   * through BaseActivity's injector.
   */
  private final Provider<IDatabaseManager> databaseManagerProvider2;

  public LoginRegisterActivity_MembersInjector(
      Provider<IDatabaseManager> databaseManagerProvider, Provider<Gson> serializerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IDatabaseManager> databaseManagerProvider2) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.serializerProvider = serializerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.databaseManagerProvider2 = databaseManagerProvider2;
  }

  public static MembersInjector<LoginRegisterActivity> create(
      Provider<IDatabaseManager> databaseManagerProvider, Provider<Gson> serializerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IDatabaseManager> databaseManagerProvider2) {
    return new LoginRegisterActivity_MembersInjector(databaseManagerProvider, serializerProvider, androidInjectorProvider, databaseManagerProvider2);
  }

  @Override
  public void injectMembers(LoginRegisterActivity instance) {
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    BaseActivity_MembersInjector.injectSerializer(instance, serializerProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDatabaseManager(instance, databaseManagerProvider2.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the value is written without
   * checks, so a null argument is stored as is.
   */
  public static void injectDatabaseManager(LoginRegisterActivity instance,
      IDatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }
}
