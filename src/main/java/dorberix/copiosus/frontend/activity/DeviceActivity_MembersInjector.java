/*
 * Injects a DeviceActivity: it holds four providers, and injectMembers fills the three
 * BaseActivity fields through BaseActivity_MembersInjector before setting the activity's own
 * remote field.
 */
package dorberix.copiosus.frontend.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;

public final class DeviceActivity_MembersInjector implements MembersInjector<DeviceActivity> {
    private final Provider<IDatabaseManager> databaseManagerProvider;
    private final Provider<Gson> serializerProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    /**
     * Each provider is queried again on every injectMembers call, once per field.
     */
    private final Provider<IRemote> remoteProvider;

    public DeviceActivity_MembersInjector(
        Provider<IDatabaseManager> databaseManagerProvider,
        Provider<Gson> serializerProvider,
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IRemote> remoteProvider) {
        this.databaseManagerProvider = databaseManagerProvider;
        this.serializerProvider = serializerProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.remoteProvider = remoteProvider;
    }
    /**
     * Static factory that forwards its four providers, in order, to the constructor.
     */
    public static MembersInjector<DeviceActivity> create(
        Provider<IDatabaseManager> databaseManagerProvider,
        Provider<Gson> serializerProvider,
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IRemote> remoteProvider) {
    return new DeviceActivity_MembersInjector(
        databaseManagerProvider, serializerProvider, androidInjectorProvider,
      remoteProvider);
    }
    @Override
    public void injectMembers(DeviceActivity instance) {
      BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
      BaseActivity_MembersInjector.injectSerializer(instance, serializerProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRemote(instance, remoteProvider.get());
    }
    /**
     * A direct field write; it compiles because remote is protected in DeviceActivity and this
     * class shares its package.
     */
    public static void injectRemote(DeviceActivity instance, IRemote remote) {
      instance.remote = remote;
  }
}
