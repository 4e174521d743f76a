/*
 * Registers nine activities for member injection. Each abstract method, through
 * @ContributesAndroidInjector, yields a subcomponent for one activity type and puts its injector
 * factory into a map keyed by that activity's class. At runtime the activity's class is looked up
 * in that map, a fresh subcomponent is built for the one instance, and its fields are injected.
 */
package dorberix.copiosus.frontend.activity.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import dorberix.copiosus.frontend.activity.BlockListActivity;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.DeviceActivity;
import dorberix.copiosus.frontend.activity.FileChooserActivity;
import dorberix.copiosus.frontend.activity.GroupUsersListActivity;
import dorberix.copiosus.frontend.activity.IncomingCallActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;
import dorberix.copiosus.frontend.activity.OutgoingCallActivity;
import dorberix.copiosus.frontend.activity.SettingsActivity;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider;

/**
 * Has effect only once a parent component includes it. The return types, not the method names,
 * decide which activity each entry covers, so provideHostnameActivity serves DeviceActivity.
 */
@Module
public abstract class ActivityBuilder {

    /**
     * Every entry installs the same two modules, so a change to either reaches all nine activity
     * graphs.
     */
    @ContributesAndroidInjector(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    abstract DeviceActivity provideHostnameActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    abstract LoginRegisterActivity provideLoginRegisterActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    abstract ChatActivity provideChatActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    abstract IncomingCallActivity provideIncomingCallActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    abstract SettingsActivity provideSettingsActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    abstract BlockListActivity provideBlockListActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    abstract GroupUsersListActivity provideGroupUsersListActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    abstract OutgoingCallActivity provideOutgoingCallActivity();

    /**
     * Two entries for one activity class would give the injector map a duplicate key, which Dagger
     * rejects at build time.
     */
    @ContributesAndroidInjector(modules = {ActivityModule.class, CopiosusFragmentProvider.class})
    abstract FileChooserActivity provideFileChooserActivity();
}
