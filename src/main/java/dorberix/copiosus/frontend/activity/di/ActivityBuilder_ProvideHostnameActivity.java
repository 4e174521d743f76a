/*
 * Backs provideHostnameActivity in ActivityBuilder: a DeviceActivity subcomponent whose factory is
 * placed in the injector map under DeviceActivity.class.
 */
package dorberix.copiosus.frontend.activity.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.activity.DeviceActivity;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider;

@Module(subcomponents = ActivityBuilder_ProvideHostnameActivity.DeviceActivitySubcomponent.class)
public abstract class ActivityBuilder_ProvideHostnameActivity {

    /**
     * Private constructor; the module is only read through its annotations.
     */
    private ActivityBuilder_ProvideHostnameActivity() {}

    /**
     * The key is DeviceActivity.class, matching the return type, not the method name.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    public interface DeviceActivitySubcomponent extends AndroidInjector<DeviceActivity> {
        // create takes the DeviceActivity being injected and binds it into the new graph.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceActivity> {}
    }
}
