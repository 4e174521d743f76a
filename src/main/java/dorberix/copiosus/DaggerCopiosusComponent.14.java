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
import dorberix.copiosus.frontend.activity.DeviceActivity_MembersInjector;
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

public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * This self-reference lets the static nested classes reach this component's provider fields
   * without an outer-instance link.
   */
  private final DaggerCopiosusComponent copiosusComponent = this;

  private Provider<Gson> provideGsonProvider;

  /**
   * This provider is registered in the DeviceActivity map at 208. That lets a
   * DeviceActivity-scoped injector also resolve DeviceActivity itself.
   */
  private Provider<ActivityBuilder_ProvideHostnameActivity.DeviceActivitySubcomponent.Factory> deviceActivitySubcomponentFactoryProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  private Provider<ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent.Factory> copiosusFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent.Factory> loginRegisterActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideFileChooserActivity.FileChooserActivitySubcomponent.Factory> fileChooserActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent.Factory> blockListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent.Factory> incomingCallActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent.Factory> outgoingCallActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent.Factory> groupUsersListActivitySubcomponentFactoryProvider;

  /**
   * The class is static, so it cannot reach the outer instance implicitly. It therefore keeps
   * explicit references to the application component and to the activity subcomponent that created
   * it. The fragment passed to the constructor is not stored; injection happens only through
   * inject.
   */
  private static final class CFP_POCF3_OngoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private final CFP_POCF3_OngoingCallFragmentSubcomponentImpl cFP_POCF3_OngoingCallFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is accepted but not kept. The instance to fill is the one passed to
     * inject.
     */
    private CFP_POCF3_OngoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl,
        OngoingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
    }

    @Override
    public void inject(OngoingCallFragment fragment) {
      injectOngoingCallFragment(fragment);
    }

    /**
     * Base-class fields are injected first, then the fields declared on OngoingCallFragment. Each
     * value comes from the enclosing component's providers on every call. Whether two fragments
     * receive the same instance depends on how those providers are bound.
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

  private static final class CFP_POCF3_OutgoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private final CFP_POCF3_OutgoingCallFragmentSubcomponentImpl cFP_POCF3_OutgoingCallFragmentSubcomponentImpl = this;

    private CFP_POCF3_OutgoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl,
        OutgoingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
    }

    @Override
    public void inject(OutgoingCallFragment fragment) {
      injectOutgoingCallFragment(fragment);
    }

    /**
     * Same order as the ongoing-call fragment: base fields, then remote and encryption from the
     * enclosing component.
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

  private static final class CFP_PEF3_ErrorFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private final CFP_PEF3_ErrorFragmentSubcomponentImpl cFP_PEF3_ErrorFragmentSubcomponentImpl = this;

    private CFP_PEF3_ErrorFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl, ErrorFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
    }

    @Override
    public void inject(ErrorFragment fragment) {
      injectErrorFragment(fragment);
    }

    /**
     * This fragment receives only the three base-class fields, with no remote or encryption.
     */
    private ErrorFragment injectErrorFragment(ErrorFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      return instance;
    }
  }

  /**
   * This is the per-DeviceActivity scope. It owns the fragment factory providers that are created
   * in initialize and registered in the map at 208.
   */
  private static final class DeviceActivitySubcomponentImpl implements ActivityBuilder_ProvideHostnameActivity.DeviceActivitySubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl = this;

    private Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory> chatOverviewFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory> chatDetailFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory> incomingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory> outgoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory> ongoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory> errorFragmentSubcomponentFactoryProvider;

    private DeviceActivitySubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        DeviceActivity activity) {
      this.copiosusComponent = copiosusComponent;

      // This must run before inject is called. The map at 208 reads the fragment provider fields,
      // and any field still unassigned would go into the map as null.
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Keys are the runtime classes that the injector looks up. The map holds the nine activity
      // factories and the messaging service factory from the enclosing component, plus the eight
      // fragment factories owned by this activity's subcomponent, so 18 entries in all. That
      // matches the capacity passed to newMapBuilder. If you add or remove a put, keep that number
      // in step. The raw Provider casts are needed because Java generics are invariant: a Provider
      // of a specific Factory type is not assignable to Provider<AndroidInjector.Factory<?>>. Any
      // fragment class left out of this map cannot be injected through this activity's injector.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(LoginRegisterActivity.class, (Provider) copiosusComponent.loginRegisterActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) copiosusComponent.chatActivitySubcomponentFactoryProvider).put(DeviceActivity.class, (Provider) copiosusComponent.deviceActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) copiosusComponent.settingsActivitySubcomponentFactoryProvider).put(FileChooserActivity.class, (Provider) copiosusComponent.fileChooserActivitySubcomponentFactoryProvider).put(BlockListActivity.class, (Provider) copiosusComponent.blockListActivitySubcomponentFactoryProvider).put(IncomingCallActivity.class, (Provider) copiosusComponent.incomingCallActivitySubcomponentFactoryProvider).put(OutgoingCallActivity.class, (Provider) copiosusComponent.outgoingCallActivitySubcomponentFactoryProvider).put(GroupUsersListActivity.class, (Provider) copiosusComponent.groupUsersListActivitySubcomponentFactoryProvider).put(CopiosusFirebaseMessagingService.class, (Provider) copiosusComponent.copiosusFirebaseMessagingServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider).put(ChatOverviewFragment.class, (Provider) chatOverviewFragmentSubcomponentFactoryProvider).put(ChatDetailFragment.class, (Provider) chatDetailFragmentSubcomponentFactoryProvider).put(IncomingCallFragment.class, (Provider) incomingCallFragmentSubcomponentFactoryProvider).put(OutgoingCallFragment.class, (Provider) outgoingCallFragmentSubcomponentFactoryProvider).put(OngoingCallFragment.class, (Provider) ongoingCallFragmentSubcomponentFactoryProvider).put(ErrorFragment.class, (Provider) errorFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each call builds a new injector around a new map. The values in that map are the same
     * provider fields of this subcomponent, so every injector built here hands fragments this same
     * activity subcomponent.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Only the class-keyed map carries entries. The second map is passed empty, so no factory is
      // reachable by a string key.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The activity argument is not read in this method. Every get() returns a new factory, but
     * each factory receives this activity subcomponent. As a result, every fragment injected under
     * one DeviceActivity shares that activity's scope and the same enclosing component.
     */
    private void initialize(final DeviceActivity activity) {
      this.loginFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new CFP_PLF3_LoginFragmentSubcomponentFactory(copiosusComponent, deviceActivitySubcomponentImpl);
        }
      };
      this.registerFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory get() {
          return new CFP_PRF3_RegisterFragmentSubcomponentFactory(copiosusComponent, deviceActivitySubcomponentImpl);
        }
      };
      this.chatOverviewFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory get() {
          return new CFP_PCOF3_ChatOverviewFragmentSubcomponentFactory(copiosusComponent, deviceActivitySubcomponentImpl);
        }
      };
      this.chatDetailFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory get() {
          return new CFP_PCDF3_ChatDetailFragmentSubcomponentFactory(copiosusComponent, deviceActivitySubcomponentImpl);
        }
      };
      this.incomingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory get() {
          return new CFP_PICF3_IncomingCallFragmentSubcomponentFactory(copiosusComponent, deviceActivitySubcomponentImpl);
        }
      };
      this.outgoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory get() {
          return new CFP_POCF3_OutgoingCallFragmentSubcomponentFactory(copiosusComponent, deviceActivitySubcomponentImpl);
        }
      };
      this.ongoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory get() {
          return new CFP_POCF3_OngoingCallFragmentSubcomponentFactory(copiosusComponent, deviceActivitySubcomponentImpl);
        }
      };
      this.errorFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory get() {
          return new CFP_PEF3_ErrorFragmentSubcomponentFactory(copiosusComponent, deviceActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(DeviceActivity activity) {
      injectDeviceActivity(activity);
    }

    /**
     * The activity gets the database manager, the serializer, the injector and the remote. Unlike
     * the fragments, it does not receive a key manager here. The base-class fields are set before
     * the subclass remote.
     */
    private DeviceActivity injectDeviceActivity(DeviceActivity instance) {
      BaseActivity_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseActivity_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      // The injector is stored on the activity so its fragments can later be injected through the
      // map above. The map is built during this call, after initialize has set the fragment
      // providers.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      DeviceActivity_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }
}
