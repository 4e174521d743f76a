/*
 * Supplies two app-wide singletons: one Gson that carries Remote's Date adapters, and the
 * Application itself bound as Context.
 */
package dorberix.copiosus;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.Date;

import javax.inject.Singleton;

import dorberix.copiosus.backend.Remote;

@Module
public class CopiosusModule {
    @Singleton
    @Provides
    Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, Remote.serializerDate)
                .registerTypeAdapter(Date.class, Remote.deserializerDate)
                .create();
    }

    @Singleton
    @Provides
    Context provideContext(Application application) {
        return application;
    }
}
