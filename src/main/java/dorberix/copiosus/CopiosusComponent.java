/*
 * Dagger root component that builds the app-wide singleton graph from the listed modules. The
 * builder needs the Application through application() before build(), and CopiosusModule turns
 * that instance into the Context binding. inject fills CopiosusApplication's @Inject fields.
 */
package dorberix.copiosus;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

import dorberix.copiosus.backend.BackendModule;
import dorberix.copiosus.common.encryption.EncryptionModule;
import dorberix.copiosus.common.manager.ManagerModule;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder;
import dorberix.copiosus.service.di.ServiceBuilder;
import dorberix.copiosus.service.di.ServiceModule;
import dorberix.copiosus.turn.TurnModule;
import dorberix.copiosus.worker.WorkerBindingModule;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        CopiosusModule.class,
        ActivityBuilder.class,
        EncryptionModule.class,
        ManagerModule.class,
        BackendModule.class,
        ServiceModule.class,
        ServiceBuilder.class,
        TurnModule.class,
        WorkerBindingModule.class
})
public interface CopiosusComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance Builder application(Application application);
        CopiosusComponent build();
    }

    void inject(CopiosusApplication easyChatApplication);
}
