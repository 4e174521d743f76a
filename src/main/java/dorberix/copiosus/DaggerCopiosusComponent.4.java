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
 * The unchecked warnings come from the raw Provider casts used to put typed factory providers into
 * the class-keyed injector map.
 */
@SuppressWarnings("unchecked")
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * These root-level providers are not final and are set outside this excerpt. The activity
   * subcomponent's map reads them each time it is built, so they must be set before any
   * OutgoingCallActivity is injected.
   */
  private Provider<ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent.Factory> blockListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

  private Provider<ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent.Factory> copiosusFirebaseMessagingServiceSubcomponentFactoryProvider;

  /**
   * The DeviceActivity factory provider is typed by ActivityBuilder_ProvideHostnameActivity. Its
   * map key is DeviceActivity.class, not a Hostname class.
   */
  private Provider<ActivityBuilder_ProvideHostnameActivity.DeviceActivitySubcomponent.Factory> deviceActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideFileChooserActivity.FileChooserActivitySubcomponent.Factory> fileChooserActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent.Factory> groupUsersListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent.Factory> incomingCallActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent.Factory> loginRegisterActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent.Factory> outgoingCallActivitySubcomponentFactoryProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  private Provider<ActivityBuilder_ProvideSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  /**
   * This self-reference lets nested subcomponents reach the root providers through one shared
   * field name.
   */
  private final DaggerCopiosusComponent copiosusComponent = this;

  /**
   * This fragment subcomponent keeps both the root component and its parent activity subcomponent.
   * The fragment passed to the constructor is not stored; it is only injected later through
   * inject.
   */
  private static final class CFP_PEF8_ErrorFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private final CFP_PEF8_ErrorFragmentSubcomponentImpl cFP_PEF8_ErrorFragmentSubcomponentImpl = this;

    private CFP_PEF8_ErrorFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl, ErrorFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;

    }

    @Override
    public void inject(ErrorFragment fragment) {
      injectErrorFragment(fragment);
    }

    /**
     * ErrorFragment receives only the three BaseFragment fields, with no remote or encryption.
     * Each value is fetched from the root provider when this method runs.
     */
    private ErrorFragment injectErrorFragment(ErrorFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      return instance;
    }
  }

  private static final class CFP_POCF8_OngoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private final CFP_POCF8_OngoingCallFragmentSubcomponentImpl cFP_POCF8_OngoingCallFragmentSubcomponentImpl = this;

    private CFP_POCF8_OngoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl, OngoingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;

    }

    @Override
    public void inject(OngoingCallFragment fragment) {
      injectOngoingCallFragment(fragment);
    }

    /**
     * The BaseFragment fields are injected first, then the OngoingCallFragment-specific remote and
     * encryption. All five come from root-level providers, not from the activity subcomponent.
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

  private static final class CFP_POCF8_OutgoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private final CFP_POCF8_OutgoingCallFragmentSubcomponentImpl cFP_POCF8_OutgoingCallFragmentSubcomponentImpl = this;

    private CFP_POCF8_OutgoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl, OutgoingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;

    }

    @Override
    public void inject(OutgoingCallFragment fragment) {
      injectOutgoingCallFragment(fragment);
    }

    /**
     * This mirrors the OngoingCallFragment injection: three base fields, then remote and
     * encryption through OutgoingCallFragment_MembersInjector.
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

  /**
   * This is the activity-level subcomponent for OutgoingCallActivity. It owns the fragment factory
   * providers, so every fragment subcomponent it creates is a child of this instance.
   */
  private static final class OutgoingCallActivitySubcomponentImpl implements ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    /**
     * The anonymous providers in initialize pass this field to the fragment factories, which links
     * each fragment subcomponent back to this activity subcomponent.
     */
    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl = this;

    private Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory> chatOverviewFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory> chatDetailFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory> incomingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory> outgoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory> ongoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory> errorFragmentSubcomponentFactoryProvider;

    /**
     * initialize runs inside the constructor, so all eight fragment providers are set before
     * inject can build the injector map.
     */
    private OutgoingCallActivitySubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivity activity) {
      this.copiosusComponent = copiosusComponent;

      initialize(activity);

    }

    /**
     * The capacity of 18 equals the entries put: nine activities, one messaging service and eight
     * fragments. A key added or removed here should keep that count in step. The root-level
     * entries are read from the component at call time. The fragment entries exist only in this
     * activity subcomponent, so only this activity's injector can resolve these fragments.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each provider is cast to a raw Provider because the map's value type is
      // Provider<AndroidInjector.Factory<?>>, which the specific subcomponent factory types do not
      // match directly.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(LoginRegisterActivity.class, (Provider) copiosusComponent.loginRegisterActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) copiosusComponent.chatActivitySubcomponentFactoryProvider).put(DeviceActivity.class, (Provider) copiosusComponent.deviceActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) copiosusComponent.settingsActivitySubcomponentFactoryProvider).put(FileChooserActivity.class, (Provider) copiosusComponent.fileChooserActivitySubcomponentFactoryProvider).put(BlockListActivity.class, (Provider) copiosusComponent.blockListActivitySubcomponentFactoryProvider).put(IncomingCallActivity.class, (Provider) copiosusComponent.incomingCallActivitySubcomponentFactoryProvider).put(OutgoingCallActivity.class, (Provider) copiosusComponent.outgoingCallActivitySubcomponentFactoryProvider).put(GroupUsersListActivity.class, (Provider) copiosusComponent.groupUsersListActivitySubcomponentFactoryProvider).put(CopiosusFirebaseMessagingService.class, (Provider) copiosusComponent.copiosusFirebaseMessagingServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider).put(ChatOverviewFragment.class, (Provider) chatOverviewFragmentSubcomponentFactoryProvider).put(ChatDetailFragment.class, (Provider) chatDetailFragmentSubcomponentFactoryProvider).put(IncomingCallFragment.class, (Provider) incomingCallFragmentSubcomponentFactoryProvider).put(OutgoingCallFragment.class, (Provider) outgoingCallFragmentSubcomponentFactoryProvider).put(OngoingCallFragment.class, (Provider) ongoingCallFragmentSubcomponentFactoryProvider).put(ErrorFragment.class, (Provider) errorFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new DispatchingAndroidInjector and map are built on each call. The second map is empty, so
     * injection targets are looked up only by class.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Each get() below returns a new factory instance, so nothing is created for a fragment type
     * until that fragment is injected. The activity parameter is not used in this body.
     */
    private void initialize(final OutgoingCallActivity activity) {
      // The double semicolons after each anonymous class are empty statements and have no effect.
      this.loginFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new CFP_PLF8_LoginFragmentSubcomponentFactory(copiosusComponent, outgoingCallActivitySubcomponentImpl);
        }
      };;
      this.registerFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory get() {
          return new CFP_PRF8_RegisterFragmentSubcomponentFactory(copiosusComponent, outgoingCallActivitySubcomponentImpl);
        }
      };;
      this.chatOverviewFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory get() {
          return new CFP_PCOF8_ChatOverviewFragmentSubcomponentFactory(copiosusComponent, outgoingCallActivitySubcomponentImpl);
        }
      };;
      this.chatDetailFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory get() {
          return new CFP_PCDF8_ChatDetailFragmentSubcomponentFactory(copiosusComponent, outgoingCallActivitySubcomponentImpl);
        }
      };;
      this.incomingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory get() {
          return new CFP_PICF8_IncomingCallFragmentSubcomponentFactory(copiosusComponent, outgoingCallActivitySubcomponentImpl);
        }
      };;
      this.outgoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory get() {
          return new CFP_POCF8_OutgoingCallFragmentSubcomponentFactory(copiosusComponent, outgoingCallActivitySubcomponentImpl);
        }
      };;
      this.ongoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory get() {
          return new CFP_POCF8_OngoingCallFragmentSubcomponentFactory(copiosusComponent, outgoingCallActivitySubcomponentImpl);
        }
      };;
      this.errorFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory get() {
          return new CFP_PEF8_ErrorFragmentSubcomponentFactory(copiosusComponent, outgoingCallActivitySubcomponentImpl);
        }
      };;
    }

    @Override
    public void inject(OutgoingCallActivity activity) {
      injectOutgoingCallActivity(activity);
    }

    /**
     * The activity receives no key manager, unlike the fragments. The Android injector is set
     * last, and a fresh dispatching injector is built for this activity instance, so its fragments
     * resolve through this subcomponent's map.
     */
    private OutgoingCallActivity injectOutgoingCallActivity(OutgoingCallActivity instance) {
      BaseActivity_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseActivity_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
