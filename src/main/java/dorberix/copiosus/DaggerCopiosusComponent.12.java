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
import dorberix.copiosus.frontend.activity.IncomingCallActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;
import dorberix.copiosus.frontend.activity.OutgoingCallActivity;
import dorberix.copiosus.frontend.activity.SettingsActivity;
import dorberix.copiosus.frontend.activity.SettingsActivity_MembersInjector;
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
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment_MembersInjector;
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
 * Root component for the app. It holds the app-wide providers in the fields below. Nested
 * subcomponents keep a reference back to it and read those fields when they inject, so a provider
 * left unset fails only when a subcomponent first calls get().
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * Self-reference. It is passed to nested subcomponents and factories so that they all share this
   * one root.
   */
  private final DaggerCopiosusComponent copiosusComponent = this;

  /**
   * Provider fields are not final. Nested classes read them through the copiosusComponent
   * reference rather than copying them, so they see whatever value the field holds at injection
   * time.
   */
  private Provider<ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent.Factory> loginRegisterActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideHostnameActivity.DeviceActivitySubcomponent.Factory> deviceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideFileChooserActivity.FileChooserActivitySubcomponent.Factory> fileChooserActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent.Factory> blockListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent.Factory> incomingCallActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent.Factory> outgoingCallActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent.Factory> groupUsersListActivitySubcomponentFactoryProvider;

  private Provider<ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent.Factory> copiosusFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  /**
   * Subcomponent for one SettingsActivity. Its injector covers the eight fragment types declared
   * here plus the nine activities and the messaging service whose factories the root holds. Any
   * other class has no entry and cannot be injected through it.
   */
  private static final class SettingsActivitySubcomponentImpl implements ActivityBuilder_ProvideSettingsActivity.SettingsActivitySubcomponent {
    private Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory> chatOverviewFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory> chatDetailFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory> incomingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory> outgoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory> ongoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory> errorFragmentSubcomponentFactoryProvider;

    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    private SettingsActivitySubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        SettingsActivity activity) {
      this.copiosusComponent = copiosusComponent;

      // Must run before anything builds the injector map. Until initialize() returns, the eight
      // fragment provider fields are null, and the map would hold null providers.
      initialize(activity);

    }

    /**
     * Keys are exact classes, so a subclass of a listed activity or fragment is not found under
     * its parent's key. Eighteen entries: ten factories from the root (nine activities and the
     * service) and eight fragment factories from this subcomponent. Each raw (Provider) cast is
     * needed because generics are invariant: a Provider of a specific subcomponent factory is not
     * a Provider<AndroidInjector.Factory<?>>. If a mapping is added or removed, the size passed to
     * newMapBuilder should change with it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(LoginRegisterActivity.class, (Provider) copiosusComponent.loginRegisterActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) copiosusComponent.chatActivitySubcomponentFactoryProvider).put(DeviceActivity.class, (Provider) copiosusComponent.deviceActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) copiosusComponent.settingsActivitySubcomponentFactoryProvider).put(FileChooserActivity.class, (Provider) copiosusComponent.fileChooserActivitySubcomponentFactoryProvider).put(BlockListActivity.class, (Provider) copiosusComponent.blockListActivitySubcomponentFactoryProvider).put(IncomingCallActivity.class, (Provider) copiosusComponent.incomingCallActivitySubcomponentFactoryProvider).put(OutgoingCallActivity.class, (Provider) copiosusComponent.outgoingCallActivitySubcomponentFactoryProvider).put(GroupUsersListActivity.class, (Provider) copiosusComponent.groupUsersListActivitySubcomponentFactoryProvider).put(CopiosusFirebaseMessagingService.class, (Provider) copiosusComponent.copiosusFirebaseMessagingServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider).put(ChatOverviewFragment.class, (Provider) chatOverviewFragmentSubcomponentFactoryProvider).put(ChatDetailFragment.class, (Provider) chatDetailFragmentSubcomponentFactoryProvider).put(IncomingCallFragment.class, (Provider) incomingCallFragmentSubcomponentFactoryProvider).put(OutgoingCallFragment.class, (Provider) outgoingCallFragmentSubcomponentFactoryProvider).put(OngoingCallFragment.class, (Provider) ongoingCallFragmentSubcomponentFactoryProvider).put(ErrorFragment.class, (Provider) errorFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new injector, with a new map, on every call. Nothing is cached. The empty second
     * map means no string-keyed bindings, so lookup is by class only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * The activity argument is not read. Each provider below returns a new factory on every get().
     * Every factory receives this subcomponent, so fragments attached to this activity are
     * injected through it and not through another activity's subcomponent.
     */
    private void initialize(final SettingsActivity activity) {
      this.loginFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new CFP_PLF4_LoginFragmentSubcomponentFactory(copiosusComponent, settingsActivitySubcomponentImpl);
        }
      };
      this.registerFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory get() {
          return new CFP_PRF4_RegisterFragmentSubcomponentFactory(copiosusComponent, settingsActivitySubcomponentImpl);
        }
      };
      this.chatOverviewFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory get() {
          return new CFP_PCOF4_ChatOverviewFragmentSubcomponentFactory(copiosusComponent, settingsActivitySubcomponentImpl);
        }
      };
      this.chatDetailFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory get() {
          return new CFP_PCDF4_ChatDetailFragmentSubcomponentFactory(copiosusComponent, settingsActivitySubcomponentImpl);
        }
      };
      this.incomingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory get() {
          return new CFP_PICF4_IncomingCallFragmentSubcomponentFactory(copiosusComponent, settingsActivitySubcomponentImpl);
        }
      };
      this.outgoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory get() {
          return new CFP_POCF4_OutgoingCallFragmentSubcomponentFactory(copiosusComponent, settingsActivitySubcomponentImpl);
        }
      };
      this.ongoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory get() {
          return new CFP_POCF4_OngoingCallFragmentSubcomponentFactory(copiosusComponent, settingsActivitySubcomponentImpl);
        }
      };
      this.errorFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory get() {
          return new CFP_PEF4_ErrorFragmentSubcomponentFactory(copiosusComponent, settingsActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // Base-class members are set first, then SettingsActivity's own remote. Whether repeated
      // get() calls return the same instance depends on how the root's providers were bound, not
      // on this method.
      BaseActivity_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseActivity_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      // The activity gets its own dispatching injector. Fragments it hosts are injected from this
      // subcomponent's eighteen-entry map.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SettingsActivity_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment subcomponent. It injects only the three base-fragment members; ErrorFragment gets
   * no remote or encryption.
   */
  private static final class CFP_PEF4_ErrorFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent {
    /**
     * Self-reference, kept in the same shape as the other subcomponents.
     */
    private final CFP_PEF4_ErrorFragmentSubcomponentImpl cFP_PEF4_ErrorFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    /**
     * The fragment argument is not read. Injection happens later in inject(), not at construction.
     */
    private CFP_PEF4_ErrorFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, ErrorFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public void inject(ErrorFragment fragment) {
      injectErrorFragment(fragment);
    }

    /**
     * All three values come from the root component. The key manager is set before the database
     * manager and the serializer.
     */
    private ErrorFragment injectErrorFragment(ErrorFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      return instance;
    }
  }

  /**
   * Injects the base-fragment members and then the call-specific remote and encryption.
   */
  private static final class CFP_POCF4_OngoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent {
    private final CFP_POCF4_OngoingCallFragmentSubcomponentImpl cFP_POCF4_OngoingCallFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    /**
     * The fragment argument is not read. Members are set only in inject().
     */
    private CFP_POCF4_OngoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, OngoingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public void inject(OngoingCallFragment fragment) {
      injectOngoingCallFragment(fragment);
    }

    /**
     * Base-fragment members come first, then remote and encryption. All five values come from the
     * root component, not from the activity subcomponent.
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

  /**
   * Shares the CFP_POCF4_ prefix with the ongoing-call class. Only the OutgoingCall/OngoingCall
   * part of the name tells them apart, and they implement different subcomponent interfaces.
   */
  private static final class CFP_POCF4_OutgoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent {
    private final CFP_POCF4_OutgoingCallFragmentSubcomponentImpl cFP_POCF4_OutgoingCallFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    /**
     * The fragment argument is not read. Members are set only in inject().
     */
    private CFP_POCF4_OutgoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, OutgoingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public void inject(OutgoingCallFragment fragment) {
      injectOutgoingCallFragment(fragment);
    }

    /**
     * Same members and order as the ongoing-call injection, but written through
     * OutgoingCallFragment_MembersInjector. A change to one of the two does not carry over to the
     * other.
     */
    private OutgoingCallFragment injectOutgoingCallFragment(OutgoingCallFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      OutgoingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      OutgoingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      return instance;
    }
  }

}
