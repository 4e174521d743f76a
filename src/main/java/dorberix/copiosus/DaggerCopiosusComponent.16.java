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
import dorberix.copiosus.common.manager.IMessageManager;
import dorberix.copiosus.frontend.activity.BaseActivity_MembersInjector;
import dorberix.copiosus.frontend.activity.BlockListActivity;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.ChatActivity_MembersInjector;
import dorberix.copiosus.frontend.activity.DeviceActivity;
import dorberix.copiosus.frontend.activity.FileChooserActivity;
import dorberix.copiosus.frontend.activity.GroupUsersListActivity;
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
 * Root component. It holds the application-wide providers that every nested subcomponent reads
 * through its copiosusComponent reference, plus one factory provider per injectable activity and
 * service.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  private final DaggerCopiosusComponent copiosusComponent = this;

  /**
   * The provider fields are read directly by the nested subcomponents rather than through
   * accessors. Renaming or retyping one means updating every injectXxx method that uses it.
   */
  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  private Provider<IMessageManager> provideMessageManagerProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  /**
   * The activity and service factory providers are put into each ChatActivity injector map. Adding
   * an activity here without adding it to that map leaves it uninjectable through ChatActivity's
   * injector.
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

  /**
   * Subcomponent created for one ChatActivity. It injects the activity and owns the factories for
   * the fragments that can be attached to it: login, register, chat overview and detail, the three
   * call fragments, and error.
   */
  private static final class ChatActivitySubcomponentImpl implements ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent {
    /**
     * Self-reference for the anonymous Provider classes in initialize. Inside them "this" is the
     * Provider, so this field is how each fragment factory receives the owning ChatActivity
     * subcomponent.
     */
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory> chatOverviewFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory> chatDetailFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory> incomingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory> outgoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory> ongoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory> errorFragmentSubcomponentFactoryProvider;

    private ChatActivitySubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        ChatActivity activity) {
      this.copiosusComponent = copiosusComponent;
      // initialize must run inside the constructor, before any inject call. The injector map reads
      // the eight fragment factory fields, and while they are unassigned it would hold null
      // providers.
      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The size hint of 18 matches the ten parent-level entries plus the eight fragment entries
      // below. Keep the hint in step when an entry is added or removed. Merging both levels into
      // one map lets the injector handed to ChatActivity serve the fragments it hosts and still
      // reach every activity and service factory of the parent component.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18)
          .put(LoginRegisterActivity.class, (Provider) copiosusComponent.loginRegisterActivitySubcomponentFactoryProvider)
          .put(ChatActivity.class, (Provider) copiosusComponent.chatActivitySubcomponentFactoryProvider)
          .put(DeviceActivity.class, (Provider) copiosusComponent.deviceActivitySubcomponentFactoryProvider)
          .put(SettingsActivity.class, (Provider) copiosusComponent.settingsActivitySubcomponentFactoryProvider)
          .put(FileChooserActivity.class, (Provider) copiosusComponent.fileChooserActivitySubcomponentFactoryProvider)
          .put(BlockListActivity.class, (Provider) copiosusComponent.blockListActivitySubcomponentFactoryProvider)
          .put(IncomingCallActivity.class, (Provider) copiosusComponent.incomingCallActivitySubcomponentFactoryProvider)
          .put(OutgoingCallActivity.class, (Provider) copiosusComponent.outgoingCallActivitySubcomponentFactoryProvider)
          .put(GroupUsersListActivity.class, (Provider) copiosusComponent.groupUsersListActivitySubcomponentFactoryProvider)
          .put(CopiosusFirebaseMessagingService.class, (Provider) copiosusComponent.copiosusFirebaseMessagingServiceSubcomponentFactoryProvider)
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

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Only class keys are used for lookup. The string-keyed map is passed empty, so no injector
      // is registered by class name.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatActivity activity) {
      // Each get() builds a new factory bound to this ChatActivity subcomponent and the parent
      // component. Fragments created under it therefore draw from the same parent providers.
      this.loginFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new CFP_PLF2_LoginFragmentSubcomponentFactory(copiosusComponent, chatActivitySubcomponentImpl);
        }
      };
      this.registerFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory get() {
          return new CFP_PRF2_RegisterFragmentSubcomponentFactory(copiosusComponent, chatActivitySubcomponentImpl);
        }
      };
      this.chatOverviewFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory get() {
          return new CFP_PCOF2_ChatOverviewFragmentSubcomponentFactory(copiosusComponent, chatActivitySubcomponentImpl);
        }
      };
      this.chatDetailFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory get() {
          return new CFP_PCDF2_ChatDetailFragmentSubcomponentFactory(copiosusComponent, chatActivitySubcomponentImpl);
        }
      };
      this.incomingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory get() {
          return new CFP_PICF2_IncomingCallFragmentSubcomponentFactory(copiosusComponent, chatActivitySubcomponentImpl);
        }
      };
      this.outgoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory get() {
          return new CFP_POCF2_OutgoingCallFragmentSubcomponentFactory(copiosusComponent, chatActivitySubcomponentImpl);
        }
      };
      this.ongoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory get() {
          return new CFP_POCF2_OngoingCallFragmentSubcomponentFactory(copiosusComponent, chatActivitySubcomponentImpl);
        }
      };
      this.errorFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory get() {
          return new CFP_PEF2_ErrorFragmentSubcomponentFactory(copiosusComponent, chatActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point used by the Android injector. The instance returned by the helper is ignored,
     * because injection mutates the given activity in place.
     */
    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    private ChatActivity injectChatActivity(ChatActivity instance) {
      // Every value is fetched from the parent's providers at injection time, not at construction.
      // A parent provider field that is still null makes this throw a NullPointerException. Fields
      // declared on the BaseActivity level are set first, then those declared on ChatActivity.
      BaseActivity_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseActivity_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      // A fresh map and DispatchingAndroidInjector are built on every injection, so each
      // ChatActivity instance receives its own injector rather than a shared one.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Beyond the base fields, ChatActivity needs remote access, key management and message
      // handling.
      ChatActivity_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatActivity_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      ChatActivity_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for an ErrorFragment hosted by ChatActivity. It keeps a link to the parent
   * activity subcomponent so the fragment's scope nests under that activity.
   */
  private static final class CFP_PEF2_ErrorFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent {
    private final CFP_PEF2_ErrorFragmentSubcomponentImpl cFP_PEF2_ErrorFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PEF2_ErrorFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ErrorFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    /**
     * Delegates to the typed helper. The fragment passed to the constructor is not kept; only the
     * one given here is populated.
     */
    @Override
    public void inject(ErrorFragment fragment) {
      injectErrorFragment(fragment);
    }

    /**
     * ErrorFragment receives only the base-fragment dependencies: key manager, database manager
     * and serializer.
     */
    private ErrorFragment injectErrorFragment(ErrorFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for an OngoingCallFragment hosted by ChatActivity. It is structured like the
   * outgoing-call subcomponent but populates a different fragment type.
   */
  private static final class CFP_POCF2_OngoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent {
    private final CFP_POCF2_OngoingCallFragmentSubcomponentImpl cFP_POCF2_OngoingCallFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_POCF2_OngoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, OngoingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(OngoingCallFragment fragment) {
      injectOngoingCallFragment(fragment);
    }

    /**
     * Base-fragment fields are set first, then the call-specific remote and encryption
     * dependencies that only the call fragments receive here.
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
   * Subcomponent for an OutgoingCallFragment hosted by ChatActivity. It shares the abbreviated
   * prefix with the ongoing-call subcomponent, so the full class name is what tells them apart.
   */
  private static final class CFP_POCF2_OutgoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent {
    private final CFP_POCF2_OutgoingCallFragmentSubcomponentImpl cFP_POCF2_OutgoingCallFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_POCF2_OutgoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, OutgoingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(OutgoingCallFragment fragment) {
      injectOutgoingCallFragment(fragment);
    }

    /**
     * Same dependency set as the ongoing-call fragment. Base fields come from
     * BaseFragment_MembersInjector and the remote and encryption fields from this fragment's own
     * injector.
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
