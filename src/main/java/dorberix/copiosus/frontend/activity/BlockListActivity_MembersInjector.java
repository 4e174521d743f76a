/*
 * Injects a BlockListActivity. The three fields declared in BaseActivity are set through
 * BaseActivity_MembersInjector's static methods, then remote is set from its own provider. Each
 * provider's get is called once per injectMembers call, base fields first. injectRemote has to
 * live in this package because remote is protected and this class is not a subclass.
 */
package dorberix.copiosus.frontend.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;

public final class BlockListActivity_MembersInjector implements MembersInjector<BlockListActivity> {
    private final Provider<IDatabaseManager> databaseManagerProvider;

    private final Provider<Gson> serializerProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<IRemote> remoteProvider;

    public BlockListActivity_MembersInjector(
            Provider<IDatabaseManager> databaseManagerProvider,
            Provider<Gson> serializerProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<IRemote> remoteProvider) {
        this.databaseManagerProvider = databaseManagerProvider;
        this.serializerProvider = serializerProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.remoteProvider = remoteProvider;
    }

    public static MembersInjector<BlockListActivity> create(
            Provider<IDatabaseManager> databaseManagerProvider,
            Provider<Gson> serializerProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<IRemote> remoteProvider) {
        // Gives callers a MembersInjector built from the four providers without naming this class.
        return new BlockListActivity_MembersInjector(
                databaseManagerProvider, serializerProvider, androidInjectorProvider, remoteProvider);
    }

    @Override
    public void injectMembers(BlockListActivity instance) {
        // Reusing the base injector's setters keeps a single place that writes each BaseActivity
        // field.
        BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
        BaseActivity_MembersInjector.injectSerializer(instance, serializerProvider.get());
        BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectRemote(instance, remoteProvider.get());
    }

    public static void injectRemote(BlockListActivity instance, IRemote remote) {
        // Writes only remote, so callers that use it alone leave the base fields untouched.
        instance.remote = remote;
    }
}
