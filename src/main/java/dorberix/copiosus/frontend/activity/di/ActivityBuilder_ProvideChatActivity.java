/*
 * Adds ChatActivity to the injector map: the binding below places this subcomponent's factory
 * under ChatActivity.class, and the subcomponent performs the injection.
 */
package dorberix.copiosus.frontend.activity.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider;

@Module(subcomponents = ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent.class)
public abstract class ActivityBuilder_ProvideChatActivity {

    /**
     * Never instantiated; Dagger uses only the annotations.
     */
    private ActivityBuilder_ProvideChatActivity() {}

    /**
     * The key and the subcomponent's type must name the same activity, otherwise ChatActivity
     * lookups receive a factory built for another type.
     */
    @Binds
    @IntoMap
    @ClassKey(ChatActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
        // The factory takes the ChatActivity instance and makes it available to every binding in
        // the new graph.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatActivity> {}
    }
}
