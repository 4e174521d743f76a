/*
 * Sets a SettingsActivity's injectable fields from four Dagger providers. injectMembers first
 * fills the three BaseActivity fields through that class's injector, then the activity's own
 * remote field. It calls get on each provider once per injection.
 */
package dorberix.copiosus.frontend.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<Gson> serializerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds the only field SettingsActivity declares for injection; onCreate hands it to
   * GetCredentialTask, so injection has to happen first.
   */
  private final Provider<IRemote> remoteProvider;

  public SettingsActivity_MembersInjector(Provider<IDatabaseManager> databaseManagerProvider,
      Provider<Gson> serializerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IRemote> remoteProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.serializerProvider = serializerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.remoteProvider = remoteProvider;
  }

  /**
   * Factory with the same argument order as the constructor; each call returns a new injector
   * holding the given providers.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<IDatabaseManager> databaseManagerProvider, Provider<Gson> serializerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IRemote> remoteProvider) {
    return new SettingsActivity_MembersInjector(databaseManagerProvider, serializerProvider, androidInjectorProvider, remoteProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    BaseActivity_MembersInjector.injectSerializer(instance, serializerProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRemote(instance, remoteProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the value is stored unchecked,
   * null included.
   */
  public static void injectRemote(SettingsActivity instance, IRemote remote) {
    instance.remote = remote;
  }
}
