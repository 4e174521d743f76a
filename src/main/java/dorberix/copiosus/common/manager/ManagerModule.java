/*
 * Dagger module binding IMessageManager to a MessageManager built from the injected Gson, key
 * manager and encryption; @Singleton lets a Singleton-scoped component reuse one instance.
 */
package dorberix.copiosus.common.manager;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.encryption.IKeyManager;

@Module
public class ManagerModule
{
    @Provides
    @Singleton
    IMessageManager provideMessageManager(Gson serializer, IKeyManager keyManager, IEncryption encryption)
    {
        return new MessageManager(serializer, keyManager, encryption);
    }
}
