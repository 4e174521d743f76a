/*
 * Wires BlockListActivity into activity injection by declaring a subcomponent for that class and
 * binding its factory into the class-keyed injector map.
 */
package dorberix.copiosus.frontend.activity.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.activity.BlockListActivity;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider;

@Module(subcomponents = ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent.class)
public abstract class ActivityBuilder_ProvideBlockListActivity {

    /**
     * The private constructor stops instances; Dagger only reads the annotations.
     */
    private ActivityBuilder_ProvideBlockListActivity() {}

    /**
     * The ClassKey must match the subcomponent's type argument, or lookups for BlockListActivity
     * would get another activity's factory.
     */
    @Binds
    @IntoMap
    @ClassKey(BlockListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlockListActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    public interface BlockListActivitySubcomponent extends AndroidInjector<BlockListActivity> {
        // create receives the activity instance and binds it into this graph, so bindings here can
        // depend on it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BlockListActivity> {}
    }
}
