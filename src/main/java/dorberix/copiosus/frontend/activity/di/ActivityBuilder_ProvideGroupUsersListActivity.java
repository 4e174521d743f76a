/*
 * Registers GroupUsersListActivity for injection. A subcomponent limited to that activity holds
 * the two shared modules, and its factory enters the class-keyed injector map through the @Binds
 * method.
 */
package dorberix.copiosus.frontend.activity.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.activity.GroupUsersListActivity;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider;

@Module(subcomponents = ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent.class)
public abstract class ActivityBuilder_ProvideGroupUsersListActivity {

    /**
     * Private so the module is never constructed; only its annotations are used.
     */
    private ActivityBuilder_ProvideGroupUsersListActivity() {}

    /**
     * ClassKey and subcomponent type must agree, or GroupUsersListActivity lookups return another
     * activity's factory.
     */
    @Binds
    @IntoMap
    @ClassKey(GroupUsersListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupUsersListActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    public interface GroupUsersListActivitySubcomponent extends AndroidInjector<GroupUsersListActivity> {
        // The factory receives the GroupUsersListActivity instance and binds it, so this graph's
        // bindings can use it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GroupUsersListActivity> {}
    }
}
