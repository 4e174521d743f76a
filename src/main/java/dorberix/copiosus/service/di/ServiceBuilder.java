package dorberix.copiosus.service.di;

import dagger.android.ContributesAndroidInjector;

import dorberix.copiosus.service.CopiosusFirebaseMessagingService;

// Let Dagger know this is a Dagger module
@dagger.Module
public abstract class ServiceBuilder {

    /**
     * Creates a subcomponent to inject the service with.
     */
    @ContributesAndroidInjector
    abstract CopiosusFirebaseMessagingService provideCopiosusFirebaseMessagingService();

}
