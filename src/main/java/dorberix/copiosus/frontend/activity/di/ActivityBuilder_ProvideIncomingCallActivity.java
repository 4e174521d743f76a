/*
 * Connects IncomingCallActivity to activity injection: the subcomponent below is scoped to that
 * class, and its factory is filed in the injector map under IncomingCallActivity.class.
 */
package dorberix.copiosus.frontend.activity.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.activity.IncomingCallActivity;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider;

@Module(subcomponents = ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent.class)
public abstract class ActivityBuilder_ProvideIncomingCallActivity {

    /**
     * Never instantiated; Dagger reads the annotations only.
     */
    private ActivityBuilder_ProvideIncomingCallActivity() {}

    /**
     * If the ClassKey stopped matching the subcomponent's type, IncomingCallActivity lookups would
     * find a factory for some other activity.
     */
    @Binds
    @IntoMap
    @ClassKey(IncomingCallActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IncomingCallActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    public interface IncomingCallActivitySubcomponent extends AndroidInjector<IncomingCallActivity> {
        // The factory is given the IncomingCallActivity instance and binds it, so any binding in
        // this graph may depend on it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IncomingCallActivity> {}
    }
}
