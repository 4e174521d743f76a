/*
 * Dagger module that supplies one shared Encryption and one KeyManager. The KeyManager is built
 * from the database manager, that encryption service and an Android Context, and both are
 * singleton-scoped.
 */
package dorberix.copiosus.common.encryption;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import dorberix.copiosus.backend.database.IDatabaseManager;

@Module
public class EncryptionModule {

    @Provides
    @Singleton
    IEncryption provideEncryption() {
        return new Encryption();
    }

    @Provides
    @Singleton
    IKeyManager provideKeyManager(IDatabaseManager databaseManager, IEncryption encryption, Context context) {
        return new KeyManager(databaseManager, encryption, context);
    }

}
