/*
 * Enables injection of OutgoingCallActivity. The subcomponent here is tied to that one class, and
 * the @Binds method puts its factory into the injector map under OutgoingCallActivity.class.
 */
package dorberix.copiosus.frontend.activity.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.activity.OutgoingCallActivity;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider;

@Module(subcomponents = ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent.class)
public abstract class ActivityBuilder_ProvideOutgoingCallActivity {

    /**
     * Private constructor; the class serves only as an annotated module.
     */
    private ActivityBuilder_ProvideOutgoingCallActivity() {}

    /**
     * ClassKey and subcomponent type must stay the same, otherwise OutgoingCallActivity lookups
     * resolve to a factory for a different activity.
     */
    @Binds
    @IntoMap
    @ClassKey(OutgoingCallActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OutgoingCallActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    public interface OutgoingCallActivitySubcomponent extends AndroidInjector<OutgoingCallActivity> {
        // The factory binds the OutgoingCallActivity instance it is given, so bindings in this
        // graph can receive it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OutgoingCallActivity> {}
    }
}
