/*
 * Binds the backend interfaces for injection: IRemote and IDatabaseManager each come from
 * getInstance with the application Context, and singleton scope keeps one instance of each per
 * component.
 */
package dorberix.copiosus.backend;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import dorberix.copiosus.backend.database.DatabaseManager;
import dorberix.copiosus.backend.database.IDatabaseManager;

@Module
public class BackendModule {

    @Provides
    @Singleton
    IRemote provideRemote(Context context) {
        return Remote.getInstance(context);
    }

    @Provides
    @Singleton
    IDatabaseManager provideDatabaseManager(Context context) {
        return DatabaseManager.getInstance(context);
    }
}
