/*
 * Brings LoginRegisterActivity under activity injection. A dedicated subcomponent holds the shared
 * modules, and the @Binds method stores its factory in the injector map keyed by
 * LoginRegisterActivity.class.
 */
package dorberix.copiosus.frontend.activity.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.activity.LoginRegisterActivity;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider;

@Module(subcomponents = ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent.class)
public abstract class ActivityBuilder_ProvideLoginRegisterActivity {

    /**
     * Private, because the module is only consumed through its annotations.
     */
    private ActivityBuilder_ProvideLoginRegisterActivity() {}

    /**
     * The key has to name the same activity as the subcomponent, or LoginRegisterActivity lookups
     * would get the wrong factory.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginRegisterActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginRegisterActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    public interface LoginRegisterActivitySubcomponent extends AndroidInjector<LoginRegisterActivity> {
        // create binds the LoginRegisterActivity instance into the subcomponent, making it
        // injectable within that graph.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginRegisterActivity> {}
    }
}
