/*
 * Sets BaseActivity's three injected fields from providers. injectMembers calls get on each
 * provider once per activity, in the order database manager, serializer, android injector. Whether
 * activities share an instance therefore depends on each provider's scoping. The static inject
 * methods each write one field and are also called by BlockListActivity_MembersInjector. They sit
 * in this package because androidInjector has package access.
 */
package dorberix.copiosus.frontend.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.database.IDatabaseManager;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<IDatabaseManager> databaseManagerProvider;

    private final Provider<Gson> serializerProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public BaseActivity_MembersInjector(
            Provider<IDatabaseManager> databaseManagerProvider,
            Provider<Gson> serializerProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.databaseManagerProvider = databaseManagerProvider;
        this.serializerProvider = serializerProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<BaseActivity> create(
            Provider<IDatabaseManager> databaseManagerProvider,
            Provider<Gson> serializerProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        // Gives callers a MembersInjector built from the three providers without naming this
        // class.
        return new BaseActivity_MembersInjector(
                databaseManagerProvider, serializerProvider, androidInjectorProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // Providers are asked for their values at injection time, not at construction, so each
        // activity gets whatever the provider returns at that moment.
        injectDatabaseManager(instance, databaseManagerProvider.get());
        injectSerializer(instance, serializerProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectDatabaseManager(
            BaseActivity instance, IDatabaseManager databaseManager) {
        instance.databaseManager = databaseManager;
    }

    public static void injectSerializer(BaseActivity instance, Gson serializer) {
        instance.serializer = serializer;
    }

    public static void injectAndroidInjector(
            BaseActivity instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
