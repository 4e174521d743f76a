/*
 * Dagger module that declares injection for eight fragments. For each abstract method,
 * @ContributesAndroidInjector has Dagger create a subcomponent for the returned fragment type,
 * which installs CopiosusFragmentModule, and bind that subcomponent's factory into the
 * AndroidInjector.Factory map under the fragment's class. A dispatching injector looks up that map
 * by class when a fragment asks to be injected. The methods are never called; only their return
 * types and annotations matter.
 */
package dorberix.copiosus.frontend.fragment.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;
import dorberix.copiosus.frontend.fragment.ErrorFragment;
import dorberix.copiosus.frontend.fragment.IncomingCallFragment;
import dorberix.copiosus.frontend.fragment.LoginFragment;
import dorberix.copiosus.frontend.fragment.OngoingCallFragment;
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment;
import dorberix.copiosus.frontend.fragment.RegisterFragment;

@Module
public abstract class CopiosusFragmentProvider {

    /**
     * A fragment type with no method here has no factory in the map, so injecting it fails at
     * runtime.
     */
    @ContributesAndroidInjector(modules = { CopiosusFragmentModule.class })
    abstract LoginFragment provideLoginFragment();

    @ContributesAndroidInjector(modules = { CopiosusFragmentModule.class })
    abstract RegisterFragment provideRegisterFragment();

    @ContributesAndroidInjector(modules = { CopiosusFragmentModule.class })
    abstract ErrorFragment provideErrorFragment();

    @ContributesAndroidInjector(modules = { CopiosusFragmentModule.class })
    abstract ChatOverviewFragment provideChatOverviewFragment();

    @ContributesAndroidInjector(modules = { CopiosusFragmentModule.class })
    abstract ChatDetailFragment provideChatDetailFragment();

    @ContributesAndroidInjector(modules = { CopiosusFragmentModule.class })
    abstract OutgoingCallFragment provideOutgoingCallFragment();

    @ContributesAndroidInjector(modules = { CopiosusFragmentModule.class })
    abstract IncomingCallFragment provideIncomingCallFragment();

    @ContributesAndroidInjector(modules = { CopiosusFragmentModule.class })
    abstract OngoingCallFragment provideOngoingCallFragment();
}
