package dorberix.copiosus;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.encryption.IKeyManager;
import dorberix.copiosus.frontend.activity.BaseActivity_MembersInjector;
import dorberix.copiosus.frontend.activity.BlockListActivity;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.DeviceActivity;
import dorberix.copiosus.frontend.activity.FileChooserActivity;
import dorberix.copiosus.frontend.activity.GroupUsersListActivity;
import dorberix.copiosus.frontend.activity.GroupUsersListActivity_MembersInjector;
import dorberix.copiosus.frontend.activity.IncomingCallActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;
import dorberix.copiosus.frontend.activity.OutgoingCallActivity;
import dorberix.copiosus.frontend.activity.SettingsActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideBlockListActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideChatActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideFileChooserActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideGroupUsersListActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideHostnameActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideIncomingCallActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideLoginRegisterActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideOutgoingCallActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideSettingsActivity;
import dorberix.copiosus.frontend.fragment.BaseFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;
import dorberix.copiosus.frontend.fragment.ErrorFragment;
import dorberix.copiosus.frontend.fragment.IncomingCallFragment;
import dorberix.copiosus.frontend.fragment.LoginFragment;
import dorberix.copiosus.frontend.fragment.OngoingCallFragment;
import dorberix.copiosus.frontend.fragment.OngoingCallFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment;
import dorberix.copiosus.frontend.fragment.RegisterFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatDetailFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatOverviewFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideErrorFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideIncomingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideLoginFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideOngoingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideOutgoingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideRegisterFragment;
import dorberix.copiosus.service.CopiosusFirebaseMessagingService;
import dorberix.copiosus.service.di.ServiceBuilder_ProvideCopiosusFirebaseMessagingService;

/**
 * Root object graph. The activity and service factory providers become map values in every
 * activity subcomponent, and the service providers are read directly by the fragment and activity
 * injectors below.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  private Provider<ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent.Factory>
      loginRegisterActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent.Factory>
      chatActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideHostnameActivity.DeviceActivitySubcomponent.Factory>
      deviceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideSettingsActivity.SettingsActivitySubcomponent.Factory>
      settingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideFileChooserActivity.FileChooserActivitySubcomponent.Factory>
      fileChooserActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent.Factory>
      blockListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent.Factory>
      incomingCallActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent.Factory>
      outgoingCallActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent.Factory>
      groupUsersListActivitySubcomponentFactoryProvider;

  /**
   * Shared services read by the injectors below: database manager, serializer, key manager, remote
   * and encryption.
   */
  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  private Provider<ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent.Factory>
      copiosusFirebaseMessagingServiceSubcomponentFactoryProvider;

  /**
   * Self-reference handed to nested scopes so they can reach the root providers.
   */
  private final DaggerCopiosusComponent copiosusComponent = this;

  /**
   * Activity-level scope for GroupUsersListActivity. It keeps a reference to the outer component
   * for the shared services and owns the providers of the fragment factories that exist only below
   * this activity.
   */
  private static final class GroupUsersListActivitySubcomponentImpl
      implements ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    /**
     * Captured by the anonymous providers in initialize so each fragment factory is tied to this
     * exact activity subcomponent.
     */
    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl = this;

    private Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory>
        loginFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory>
        registerFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory>
        chatOverviewFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory>
        chatDetailFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory>
        incomingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory>
        outgoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory>
        ongoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory>
        errorFragmentSubcomponentFactoryProvider;

    /**
     * The constructor is private, so only code in the enclosing component can create this scope.
     * initialize must run here, before inject, because the map reads the fragment provider fields
     * and would otherwise hold nulls.
     */
    private GroupUsersListActivitySubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent, GroupUsersListActivity activity) {
      this.copiosusComponent = copiosusComponent;
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The map carries 18 entries, matching the capacity: the ten activity and service factories
      // owned by the outer component and the eight fragment factories owned by this one. Anything
      // injected through this activity's injector must have its exact class as a key here, or the
      // dispatching injector rejects it. The raw Provider casts are unchecked and only hold
      // because every listed factory type is also an AndroidInjector.Factory.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18)
          .put(
              LoginRegisterActivity.class, (Provider) copiosusComponent.loginRegisterActivitySubcomponentFactoryProvider)
          .put(ChatActivity.class, (Provider) copiosusComponent.chatActivitySubcomponentFactoryProvider)
          .put(DeviceActivity.class, (Provider) copiosusComponent.deviceActivitySubcomponentFactoryProvider)
          .put(SettingsActivity.class, (Provider) copiosusComponent.settingsActivitySubcomponentFactoryProvider)
          .put(
              FileChooserActivity.class, (Provider) copiosusComponent.fileChooserActivitySubcomponentFactoryProvider)
          .put(
              BlockListActivity.class, (Provider) copiosusComponent.blockListActivitySubcomponentFactoryProvider)
          .put(
              IncomingCallActivity.class, (Provider) copiosusComponent.incomingCallActivitySubcomponentFactoryProvider)
          .put(
              OutgoingCallActivity.class, (Provider) copiosusComponent.outgoingCallActivitySubcomponentFactoryProvider)
          .put(
              GroupUsersListActivity.class, (Provider) copiosusComponent.groupUsersListActivitySubcomponentFactoryProvider)
          .put(
              CopiosusFirebaseMessagingService.class, (Provider) copiosusComponent.copiosusFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider)
          .put(ChatOverviewFragment.class, (Provider) chatOverviewFragmentSubcomponentFactoryProvider)
          .put(ChatDetailFragment.class, (Provider) chatDetailFragmentSubcomponentFactoryProvider)
          .put(IncomingCallFragment.class, (Provider) incomingCallFragmentSubcomponentFactoryProvider)
          .put(OutgoingCallFragment.class, (Provider) outgoingCallFragmentSubcomponentFactoryProvider)
          .put(OngoingCallFragment.class, (Provider) ongoingCallFragmentSubcomponentFactoryProvider)
          .put(ErrorFragment.class, (Provider) errorFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new dispatching injector and a freshly built map come from every call, so nothing here is
     * shared between activity instances. The empty second map means no string-keyed injectors are
     * offered.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private void initialize(final GroupUsersListActivity activity) {
      // Every get() below builds a new factory instead of returning a cached one. Each factory is
      // handed both the outer component and this activity subcomponent, so fragments created under
      // this activity reach the same root providers.
      this.loginFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new CFP_PLF9_LoginFragmentSubcomponentFactory(copiosusComponent, groupUsersListActivitySubcomponentImpl);
        }
      };
      this.registerFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory get() {
          return new CFP_PRF9_RegisterFragmentSubcomponentFactory(copiosusComponent, groupUsersListActivitySubcomponentImpl);
        }
      };
      this.chatOverviewFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory get() {
          return new CFP_PCOF9_ChatOverviewFragmentSubcomponentFactory(copiosusComponent, groupUsersListActivitySubcomponentImpl);
        }
      };
      this.chatDetailFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory get() {
          return new CFP_PCDF9_ChatDetailFragmentSubcomponentFactory(copiosusComponent, groupUsersListActivitySubcomponentImpl);
        }
      };
      this.incomingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory get() {
          return new CFP_PICF9_IncomingCallFragmentSubcomponentFactory(copiosusComponent, groupUsersListActivitySubcomponentImpl);
        }
      };
      this.outgoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory get() {
          return new CFP_POCF9_OutgoingCallFragmentSubcomponentFactory(copiosusComponent, groupUsersListActivitySubcomponentImpl);
        }
      };
      this.ongoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory get() {
          return new CFP_POCF9_OngoingCallFragmentSubcomponentFactory(copiosusComponent, groupUsersListActivitySubcomponentImpl);
        }
      };
      this.errorFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory get() {
          return new CFP_PEF9_ErrorFragmentSubcomponentFactory(copiosusComponent, groupUsersListActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(GroupUsersListActivity activity) {
      // The injected instance is returned by the helper but is not needed here, since injection
      // mutates the activity in place.
      injectGroupUsersListActivity(activity);
    }

    private GroupUsersListActivity injectGroupUsersListActivity(
        GroupUsersListActivity instance) {
      // The base activity fields are injected before the subclass field. Each value comes from the
      // outer component's providers, so those providers must already be assigned when inject runs;
      // a null provider fails here with a NullPointerException.
      BaseActivity_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseActivity_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      // The injector handed to the activity is the one holding the eight fragment keys, which is
      // what lets those fragments be injected while hosted in GroupUsersListActivity.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Only this activity gets the remote injected in this subcomponent; the base activity
      // receives just the database manager, serializer and injector.
      GroupUsersListActivity_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Fragment-level scope for ErrorFragment when hosted by GroupUsersListActivity.
   */
  private static final class CFP_PEF9_ErrorFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    private final CFP_PEF9_ErrorFragmentSubcomponentImpl cFP_PEF9_ErrorFragmentSubcomponentImpl = this;

    private CFP_PEF9_ErrorFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl,
        ErrorFragment errorFragment) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;
    }

    @Override
    public void inject(ErrorFragment fragment) {
      // Injection changes the fragment in place; the returned instance is dropped.
      injectErrorFragment(fragment);
    }

    /**
     * ErrorFragment only receives the three base fragment fields; it gets no remote or encryption.
     */
    private ErrorFragment injectErrorFragment(ErrorFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      return instance;
    }
  }

  /**
   * Fragment-level scope for OngoingCallFragment when hosted by GroupUsersListActivity.
   */
  private static final class CFP_POCF9_OngoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    private final CFP_POCF9_OngoingCallFragmentSubcomponentImpl cFP_POCF9_OngoingCallFragmentSubcomponentImpl = this;

    private CFP_POCF9_OngoingCallFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl,
        OngoingCallFragment ongoingCallFragment) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;
    }

    @Override
    public void inject(OngoingCallFragment fragment) {
      // Injection changes the fragment in place; the returned instance is dropped.
      injectOngoingCallFragment(fragment);
    }

    /**
     * The base fragment fields are set first, then the remote and encryption that only
     * OngoingCallFragment declares. All five values come from the outer component, not from the
     * activity scope.
     */
    private OngoingCallFragment injectOngoingCallFragment(OngoingCallFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      OngoingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      OngoingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      return instance;
    }
  }

}
