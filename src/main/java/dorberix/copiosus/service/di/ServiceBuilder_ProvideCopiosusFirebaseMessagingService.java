/*
 * Dagger module that registers a subcomponent for injecting CopiosusFirebaseMessagingService. It
 * puts that subcomponent's factory into the injector map, keyed by the service class.
 */
package dorberix.copiosus.service.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.service.CopiosusFirebaseMessagingService;

@dagger.Module(
    subcomponents =
        ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent.class
)
public abstract class ServiceBuilder_ProvideCopiosusFirebaseMessagingService {
    private ServiceBuilder_ProvideCopiosusFirebaseMessagingService() {}

    /**
     * The map key is the service class, so when a service asks to be injected, Dagger looks up
     * this factory by the service's class and builds the subcomponent with it.
     */
    @Binds
    @IntoMap
    @ClassKey(CopiosusFirebaseMessagingService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        CopiosusFirebaseMessagingServiceSubcomponent.Factory builder
    );

    @Subcomponent
    public interface CopiosusFirebaseMessagingServiceSubcomponent
            extends AndroidInjector<CopiosusFirebaseMessagingService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CopiosusFirebaseMessagingService> {}
    }
}
