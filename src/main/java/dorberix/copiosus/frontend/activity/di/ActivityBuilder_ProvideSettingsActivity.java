/*
 * Hooks SettingsActivity into activity injection: a subcomponent for that class installs the
 * shared modules, and its factory is mapped under SettingsActivity.class.
 */
package dorberix.copiosus.frontend.activity.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.activity.SettingsActivity;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider;

@Module(subcomponents = ActivityBuilder_ProvideSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityBuilder_ProvideSettingsActivity {

    /**
     * Private, since only the annotations are used.
     */
    private ActivityBuilder_ProvideSettingsActivity() {}

    /**
     * A ClassKey that disagrees with the subcomponent's type would give SettingsActivity lookups
     * the wrong factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        // create receives the SettingsActivity instance and binds it into the new subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
    }
}
