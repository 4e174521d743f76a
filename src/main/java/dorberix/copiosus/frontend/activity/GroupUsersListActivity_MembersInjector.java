package dorberix.copiosus.frontend.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;

/**
 * Dagger members injector for GroupUsersListActivity. It fills the BaseActivity fields first, then
 * remote.
 */
public final class GroupUsersListActivity_MembersInjector implements MembersInjector<GroupUsersListActivity> {
    private final Provider<IDatabaseManager> databaseManagerProvider;
    private final Provider<Gson> serializerProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<IRemote> remoteProvider;

    public GroupUsersListActivity_MembersInjector(
        Provider<IDatabaseManager> databaseManagerProvider,
        Provider<Gson> serializerProvider,
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IRemote> remoteProvider) {
        this.databaseManagerProvider = databaseManagerProvider;
        this.serializerProvider = serializerProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.remoteProvider = remoteProvider;
    }

    public static MembersInjector<GroupUsersListActivity> create(
        Provider<IDatabaseManager> databaseManagerProvider,
        Provider<Gson> serializerProvider,
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IRemote> remoteProvider) {
        return new GroupUsersListActivity_MembersInjector(
            databaseManagerProvider, serializerProvider, androidInjectorProvider, remoteProvider);
    }

    @Override
    public void injectMembers(GroupUsersListActivity instance) {
        BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
        BaseActivity_MembersInjector.injectSerializer(instance, serializerProvider.get());
        BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectRemote(instance, remoteProvider.get());
    }

    public static void injectRemote(GroupUsersListActivity instance, IRemote remote) {
        instance.remote = remote;
    }
}
