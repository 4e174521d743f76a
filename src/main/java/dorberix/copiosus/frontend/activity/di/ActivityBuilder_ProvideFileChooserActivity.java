/*
 * Makes FileChooserActivity injectable: its subcomponent installs ActivityModule and
 * CopiosusFragmentProvider, and the @Binds method files the subcomponent's factory in the injector
 * map under FileChooserActivity.class.
 */
package dorberix.copiosus.frontend.activity.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.activity.FileChooserActivity;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider;

@Module(subcomponents = ActivityBuilder_ProvideFileChooserActivity.FileChooserActivitySubcomponent.class)
public abstract class ActivityBuilder_ProvideFileChooserActivity {

    /**
     * The constructor is private because nothing instantiates this module directly.
     */
    private ActivityBuilder_ProvideFileChooserActivity() {}

    /**
     * A mismatch between ClassKey and the factory's activity type would hand FileChooserActivity
     * lookups the wrong injector.
     */
    @Binds
    @IntoMap
    @ClassKey(FileChooserActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FileChooserActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    public interface FileChooserActivitySubcomponent extends AndroidInjector<FileChooserActivity> {
        // create is called with the activity being injected, binding that instance into this
        // subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FileChooserActivity> {}
    }
}
