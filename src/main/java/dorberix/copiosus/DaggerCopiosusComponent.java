package dorberix.copiosus;

import android.app.Application;
import android.content.Context;

import androidx.work.ListenableWorker;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dorberix.copiosus.backend.BackendModule;
import dorberix.copiosus.backend.BackendModule_ProvideDatabaseManagerFactory;
import dorberix.copiosus.backend.BackendModule_ProvideRemoteFactory;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.EncryptionModule;
import dorberix.copiosus.common.encryption.EncryptionModule_ProvideEncryptionFactory;
import dorberix.copiosus.common.encryption.EncryptionModule_ProvideKeyManagerFactory;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.encryption.IKeyManager;
import dorberix.copiosus.common.manager.IMessageManager;
import dorberix.copiosus.common.manager.ManagerModule;
import dorberix.copiosus.common.manager.ManagerModule_ProvideMessageManagerFactory;
import dorberix.copiosus.frontend.activity.BaseActivity_MembersInjector;
import dorberix.copiosus.frontend.activity.BlockListActivity;
import dorberix.copiosus.frontend.activity.BlockListActivity_MembersInjector;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.ChatActivity_MembersInjector;
import dorberix.copiosus.frontend.activity.DeviceActivity;
import dorberix.copiosus.frontend.activity.DeviceActivity_MembersInjector;
import dorberix.copiosus.frontend.activity.FileChooserActivity;
import dorberix.copiosus.frontend.activity.GroupUsersListActivity;
import dorberix.copiosus.frontend.activity.GroupUsersListActivity_MembersInjector;
import dorberix.copiosus.frontend.activity.IncomingCallActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity_MembersInjector;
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
import dorberix.copiosus.frontend.fragment.ChatDetailFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.ErrorFragment;
import dorberix.copiosus.frontend.fragment.IncomingCallFragment;
import dorberix.copiosus.frontend.fragment.IncomingCallFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.LoginFragment;
import dorberix.copiosus.frontend.fragment.LoginFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.OngoingCallFragment;
import dorberix.copiosus.frontend.fragment.OngoingCallFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment;
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.RegisterFragment;
import dorberix.copiosus.frontend.fragment.RegisterFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatDetailFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatOverviewFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideErrorFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideIncomingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideLoginFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideOngoingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideOutgoingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideRegisterFragment;
import dorberix.copiosus.service.CopiosusFirebaseMessagingService;
import dorberix.copiosus.service.CopiosusFirebaseMessagingService_MembersInjector;
import dorberix.copiosus.service.INotificationProcessor;
import dorberix.copiosus.service.di.ServiceBuilder_ProvideCopiosusFirebaseMessagingService;
import dorberix.copiosus.service.di.ServiceModule;
import dorberix.copiosus.service.di.ServiceModule_ProvideNotificationProcessorFactory;
import dorberix.copiosus.worker.ChildWorkerFactory;
import dorberix.copiosus.worker.FcmTokenWorker;
import dorberix.copiosus.worker.FcmTokenWorker_Factory_Factory;
import dorberix.copiosus.worker.MainWorkerFactory;
import dorberix.copiosus.worker.SynchronizeWorker;
import dorberix.copiosus.worker.SynchronizeWorker_Factory_Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCopiosusComponent implements CopiosusComponent {
  // This reference is handed to every subcomponent factory so that nested classes can reach the
  // parent's provider fields.
  private final DaggerCopiosusComponent copiosusComponent = this;

  private Provider<Application> applicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  private Provider<IMessageManager> provideMessageManagerProvider;

  private Provider<INotificationProcessor> provideNotificationProcessorProvider;

  private Provider<SynchronizeWorker.Factory> factoryProvider;

  private Provider<FcmTokenWorker.Factory> factoryProvider2;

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

  private DaggerCopiosusComponent(CopiosusModule copiosusModuleParam,
      EncryptionModule encryptionModuleParam, ManagerModule managerModuleParam,
      BackendModule backendModuleParam, ServiceModule serviceModuleParam, Application applicationParam) {
    initialize(copiosusModuleParam, encryptionModuleParam, managerModuleParam, backendModuleParam, serviceModuleParam, applicationParam);
  }

  public static CopiosusComponent.Builder builder() {
    return new DaggerCopiosusComponent.Builder();
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Lookup is keyed by the concrete class of the object being injected. An Activity or Service
    // missing from this map cannot be injected through the dispatching injector, which throws
    // IllegalArgumentException for it. The raw casts drop the specific factory types so the
    // providers fit Provider<AndroidInjector.Factory<?>>. Ten entries are put here, matching the
    // size hint passed to newMapBuilder.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10).put(LoginRegisterActivity.class, (Provider) (Provider) loginRegisterActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) (Provider) chatActivitySubcomponentFactoryProvider).put(DeviceActivity.class, (Provider) (Provider) deviceActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) (Provider) settingsActivitySubcomponentFactoryProvider).put(FileChooserActivity.class, (Provider) (Provider) fileChooserActivitySubcomponentFactoryProvider).put(BlockListActivity.class, (Provider) (Provider) blockListActivitySubcomponentFactoryProvider).put(IncomingCallActivity.class, (Provider) (Provider) incomingCallActivitySubcomponentFactoryProvider).put(OutgoingCallActivity.class, (Provider) (Provider) outgoingCallActivitySubcomponentFactoryProvider).put(GroupUsersListActivity.class, (Provider) (Provider) groupUsersListActivitySubcomponentFactoryProvider).put(CopiosusFirebaseMessagingService.class, (Provider) (Provider) copiosusFirebaseMessagingServiceSubcomponentFactoryProvider).build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
      ) {
    // The second map is for string-keyed injector factories. None are bound here, so only the
    // class-keyed map above takes part in lookup.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
      ) {
    // Only these two worker classes have a ChildWorkerFactory entry. Adding a worker requires a
    // new factory provider in initialize() and an entry here.
    return MapBuilder.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>newMapBuilder(2).put(SynchronizeWorker.class, (Provider) factoryProvider).put(FcmTokenWorker.class, (Provider) factoryProvider2).build();
  }

  private MainWorkerFactory mainWorkerFactory() {
    return new MainWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CopiosusModule copiosusModuleParam,
      final EncryptionModule encryptionModuleParam, final ManagerModule managerModuleParam,
      final BackendModule backendModuleParam, final ServiceModule serviceModuleParam, final Application applicationParam) {
    // InstanceFactory always returns the Application given to the builder. Context is derived from
    // it on the next line.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideContextProvider = DoubleCheck.provider(CopiosusModule_ProvideContextFactory.create(copiosusModuleParam, applicationProvider));
    // DoubleCheck creates the remote on the first get() and returns that same instance afterwards,
    // across threads. The application, the messaging service and the FCM token worker factory
    // therefore all share one IRemote per component.
    this.provideRemoteProvider = DoubleCheck.provider(BackendModule_ProvideRemoteFactory.create(backendModuleParam, provideContextProvider));
    this.provideGsonProvider = DoubleCheck.provider(CopiosusModule_ProvideGsonFactory.create(copiosusModuleParam));
    // Each get() returns a new factory bound to this component. The factory only reads the
    // parent's providers, so creating it is cheap and holds no state of its own.
    this.loginRegisterActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent.Factory get(
          ) {
        return new LoginRegisterActivitySubcomponentFactory(copiosusComponent);
      }
    };
    this.chatActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent.Factory get() {
        return new ChatActivitySubcomponentFactory(copiosusComponent);
      }
    };
    // The DeviceActivity entry in the injector map is backed by the subcomponent declared in
    // ActivityBuilder_ProvideHostnameActivity.
    this.deviceActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ProvideHostnameActivity.DeviceActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_ProvideHostnameActivity.DeviceActivitySubcomponent.Factory get() {
        return new DeviceActivitySubcomponentFactory(copiosusComponent);
      }
    };
    this.settingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ProvideSettingsActivity.SettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_ProvideSettingsActivity.SettingsActivitySubcomponent.Factory get(
          ) {
        return new SettingsActivitySubcomponentFactory(copiosusComponent);
      }
    };
    this.fileChooserActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ProvideFileChooserActivity.FileChooserActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_ProvideFileChooserActivity.FileChooserActivitySubcomponent.Factory get(
          ) {
        return new FileChooserActivitySubcomponentFactory(copiosusComponent);
      }
    };
    this.blockListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent.Factory get(
          ) {
        return new BlockListActivitySubcomponentFactory(copiosusComponent);
      }
    };
    this.incomingCallActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent.Factory get(
          ) {
        return new IncomingCallActivitySubcomponentFactory(copiosusComponent);
      }
    };
    this.outgoingCallActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent.Factory get(
          ) {
        return new OutgoingCallActivitySubcomponentFactory(copiosusComponent);
      }
    };
    this.groupUsersListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent.Factory get(
          ) {
        return new GroupUsersListActivitySubcomponentFactory(copiosusComponent);
      }
    };
    this.copiosusFirebaseMessagingServiceSubcomponentFactoryProvider = new Provider<ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent.Factory>() {
      @Override
      public ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent.Factory get(
          ) {
        return new CopiosusFirebaseMessagingServiceSubcomponentFactory(copiosusComponent);
      }
    };
    // The subcomponent factory providers above touch no other field, so their position among these
    // lines is free. The database manager, encryption, key manager, message manager and
    // notification processor must stay in this order, because each one wraps the ones before it.
    this.provideDatabaseManagerProvider = DoubleCheck.provider(BackendModule_ProvideDatabaseManagerFactory.create(backendModuleParam, provideContextProvider));
    this.provideEncryptionProvider = DoubleCheck.provider(EncryptionModule_ProvideEncryptionFactory.create(encryptionModuleParam));
    // The key manager depends on the database manager, encryption and context, so all three must
    // already be assigned.
    this.provideKeyManagerProvider = DoubleCheck.provider(EncryptionModule_ProvideKeyManagerFactory.create(encryptionModuleParam, provideDatabaseManagerProvider, provideEncryptionProvider, provideContextProvider));
    this.provideMessageManagerProvider = DoubleCheck.provider(ManagerModule_ProvideMessageManagerFactory.create(managerModuleParam, provideGsonProvider, provideKeyManagerProvider, provideEncryptionProvider));
    this.provideNotificationProcessorProvider = DoubleCheck.provider(ServiceModule_ProvideNotificationProcessorFactory.create(serviceModuleParam, provideRemoteProvider, provideDatabaseManagerProvider, provideMessageManagerProvider));
    this.factoryProvider = SynchronizeWorker_Factory_Factory.create(provideNotificationProcessorProvider);
    // Like factoryProvider, this is not wrapped in DoubleCheck. It depends only on the remote
    // provider.
    this.factoryProvider2 = FcmTokenWorker_Factory_Factory.create(provideRemoteProvider);
  }

  @Override
  public void inject(CopiosusApplication application) {
    injectCopiosusApplication(application);
  }

  // Calling get() here forces the remote, and through it the context, and Gson to be created when
  // the application is injected. Later subcomponents reuse these same instances.
  private CopiosusApplication injectCopiosusApplication(CopiosusApplication instance) {
    CopiosusApplication_MembersInjector.injectRemote(instance, provideRemoteProvider.get());
    CopiosusApplication_MembersInjector.injectSerializer(instance, provideGsonProvider.get());
    // A new dispatching injector and worker factory are built on each call. They hold providers
    // rather than instances, so activity subcomponents and worker factories are only created when
    // they are requested.
    CopiosusApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    CopiosusApplication_MembersInjector.injectWorkerFactory(instance, mainWorkerFactory());
    return instance;
  }

  private static final class Builder implements CopiosusComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application fails here with NullPointerException rather than later, when the
      // component is built.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public CopiosusComponent build() {
      // If application() was never called, this throws IllegalStateException that names
      // Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every call to build() creates new module instances and a separate component, so cached
      // instances are only shared within one component.
      return new DaggerCopiosusComponent(new CopiosusModule(), new EncryptionModule(), new ManagerModule(), new BackendModule(), new ServiceModule(), application);
    }
  }

  private static final class DeviceActivitySubcomponentFactory implements ActivityBuilder_ProvideHostnameActivity.DeviceActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private DeviceActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideHostnameActivity.DeviceActivitySubcomponent create(
        DeviceActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DeviceActivitySubcomponentImpl(copiosusComponent, instance);
    }
  }

  private static final class SettingsActivitySubcomponentFactory implements ActivityBuilder_ProvideSettingsActivity.SettingsActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private SettingsActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsActivitySubcomponentImpl(copiosusComponent, instance);
    }
  }

  private static final class FileChooserActivitySubcomponentFactory implements ActivityBuilder_ProvideFileChooserActivity.FileChooserActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private FileChooserActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideFileChooserActivity.FileChooserActivitySubcomponent create(
        FileChooserActivity instance) {
      // A null activity is rejected before any subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new FileChooserActivitySubcomponentImpl(copiosusComponent, instance);
    }
  }

  private static final class BlockListActivitySubcomponentFactory implements ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private BlockListActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent create(
        BlockListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BlockListActivitySubcomponentImpl(copiosusComponent, instance);
    }
  }

  private static final class IncomingCallActivitySubcomponentFactory implements ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private IncomingCallActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent create(
        IncomingCallActivity instance) {
      Preconditions.checkNotNull(instance);
      return new IncomingCallActivitySubcomponentImpl(copiosusComponent, instance);
    }
  }

  private static final class OutgoingCallActivitySubcomponentFactory implements ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private OutgoingCallActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent create(
        OutgoingCallActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OutgoingCallActivitySubcomponentImpl(copiosusComponent, instance);
    }
  }

  private static final class GroupUsersListActivitySubcomponentFactory implements ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private GroupUsersListActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent create(
        GroupUsersListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new GroupUsersListActivitySubcomponentImpl(copiosusComponent, instance);
    }
  }

  private static final class CopiosusFirebaseMessagingServiceSubcomponentFactory implements ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private CopiosusFirebaseMessagingServiceSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent create(
        CopiosusFirebaseMessagingService instance) {
      // A null service is rejected here. Injection then applies to the service passed to inject().
      Preconditions.checkNotNull(instance);
      return new CopiosusFirebaseMessagingServiceSubcomponentImpl(copiosusComponent, instance);
    }
  }

  private static final class CopiosusFirebaseMessagingServiceSubcomponentImpl implements ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final CopiosusFirebaseMessagingServiceSubcomponentImpl copiosusFirebaseMessagingServiceSubcomponentImpl = this;

    private CopiosusFirebaseMessagingServiceSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent, CopiosusFirebaseMessagingService instance) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public void inject(CopiosusFirebaseMessagingService service) {
      injectCopiosusFirebaseMessagingService(service);
    }

    /**
     * Every dependency comes from the parent component's cached providers. The service therefore
     * sees the same remote, database manager and notification processor instances as the rest of
     * the app, not fresh copies.
     */
    private CopiosusFirebaseMessagingService injectCopiosusFirebaseMessagingService(
        CopiosusFirebaseMessagingService instance) {
      CopiosusFirebaseMessagingService_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      CopiosusFirebaseMessagingService_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      CopiosusFirebaseMessagingService_MembersInjector.injectNotificationProcessor(instance, copiosusComponent.provideNotificationProcessorProvider.get());
      return instance;
    }
  }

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

  /**
   * Injects one ChatDetailFragment. The class is static, so it has no implicit link to the outer
   * component; the explicit copiosusComponent field is how it reaches the providers.
   */
  private static final class CFP_PCDF9_ChatDetailFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent {
    private final CFP_PCDF9_ChatDetailFragmentSubcomponentImpl cFP_PCDF9_ChatDetailFragmentSubcomponentImpl = this;

    private CFP_PCDF9_ChatDetailFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl,
        ChatDetailFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;


    }

    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    /**
     * The fragment is filled in place. The returned reference is dropped because it is the same
     * object that was passed in.
     */
    @Override
    public void inject(ChatDetailFragment chatDetailFragment) {
      injectChatDetailFragment(chatDetailFragment);
    }

    /**
     * Sets all six members: the three base members first, then the remote, encryption and message
     * manager. Each get() is a separate request to the shared provider, so whether two fragments
     * share an instance is up to the provider, not this method. Returns the same instance it
     * received.
     */
    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatDetailFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatDetailFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatDetailFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects one ChatOverviewFragment, with the same outer-component access as the chat detail
   * subcomponent.
   */
  private static final class CFP_PCOF9_ChatOverviewFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent {
    private final CFP_PCOF9_ChatOverviewFragmentSubcomponentImpl cFP_PCOF9_ChatOverviewFragmentSubcomponentImpl = this;

    private CFP_PCOF9_ChatOverviewFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl,
        ChatOverviewFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;


    }

    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    @Override
    public void inject(ChatOverviewFragment chatOverviewFragment) {
      injectChatOverviewFragment(chatOverviewFragment);
    }

    /**
     * Receives the same six members, in the same order, as the chat detail fragment.
     */
    private ChatOverviewFragment injectChatOverviewFragment(ChatOverviewFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatOverviewFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatOverviewFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatOverviewFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects one IncomingCallFragment.
   */
  private static final class CFP_PICF9_IncomingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent {
    private final CFP_PICF9_IncomingCallFragmentSubcomponentImpl cFP_PICF9_IncomingCallFragmentSubcomponentImpl = this;

    private CFP_PICF9_IncomingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl,
        IncomingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;


    }

    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    @Override
    public void inject(IncomingCallFragment incomingCallFragment) {
      injectIncomingCallFragment(incomingCallFragment);
    }

    /**
     * Call fragments get the base members plus remote and encryption. They are given no message
     * manager, unlike the chat fragments.
     */
    private IncomingCallFragment injectIncomingCallFragment(IncomingCallFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      IncomingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      IncomingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      return instance;
    }
  }

  /**
   * Injects one LoginFragment.
   */
  private static final class CFP_PLF9_LoginFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent {
    private final CFP_PLF9_LoginFragmentSubcomponentImpl cFP_PLF9_LoginFragmentSubcomponentImpl = this;

    private CFP_PLF9_LoginFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl,
        LoginFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;


    }

    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    /**
     * Sets only the three base members and the remote. Encryption and the message manager are
     * never set on this fragment, so code in it must not expect them from injection.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      LoginFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Injects one OutgoingCallFragment.
   */
  private static final class CFP_POCF9_OutgoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent {
    private final CFP_POCF9_OutgoingCallFragmentSubcomponentImpl cFP_POCF9_OutgoingCallFragmentSubcomponentImpl = this;

    private CFP_POCF9_OutgoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl,
        OutgoingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;


    }

    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    @Override
    public void inject(OutgoingCallFragment outgoingCallFragment) {
      injectOutgoingCallFragment(outgoingCallFragment);
    }

    /**
     * Sets the same members as the incoming call fragment: base members, remote and encryption,
     * with no message manager.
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
   * Injects one RegisterFragment.
   */
  private static final class CFP_PRF9_RegisterFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent {
    private final CFP_PRF9_RegisterFragmentSubcomponentImpl cFP_PRF9_RegisterFragmentSubcomponentImpl = this;

    private CFP_PRF9_RegisterFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl,
        RegisterFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;


    }

    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    @Override
    public void inject(RegisterFragment registerFragment) {
      injectRegisterFragment(registerFragment);
    }

    /**
     * Sets the same members as the login fragment: base members and the remote only.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      RegisterFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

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

  /**
   * Gives a LoginFragment the three BaseFragment members plus the remote. It takes no encryption
   * or message manager, so those providers are not touched here.
   */
  private static final class CFP_PLF8_LoginFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent {
    private final CFP_PLF8_LoginFragmentSubcomponentImpl cFP_PLF8_LoginFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PLF8_LoginFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl,
        LoginFragment loginFragment) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;


    }

    /**
     * Calls the typed helper and drops the fragment it returns, because the fields are set on the
     * passed object in place.
     */
    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    /**
     * Sets the BaseFragment members (key manager, database manager, serializer) before the
     * fragment's own remote. Every subcomponent here keeps this order. get() runs on each
     * injection, so whether two fragments get the same object depends on how each provider was
     * built.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      LoginFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Chat overview fragments get the widest set: the three base members plus remote, encryption and
   * message manager. Only chat detail gets the same six.
   */
  private static final class CFP_PCOF8_ChatOverviewFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent {
    private final CFP_PCOF8_ChatOverviewFragmentSubcomponentImpl cFP_PCOF8_ChatOverviewFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PCOF8_ChatOverviewFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl,
        ChatOverviewFragment chatOverviewFragment) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;


    }

    @Override
    public void inject(ChatOverviewFragment chatOverviewFragment) {
      injectChatOverviewFragment(chatOverviewFragment);
    }

    /**
     * The six calls read six distinct providers. Adding a field to
     * ChatOverviewFragment_MembersInjector needs a matching call and provider here.
     */
    private ChatOverviewFragment injectChatOverviewFragment(ChatOverviewFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatOverviewFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatOverviewFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatOverviewFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Register matches login: the base members plus the remote only. A new field on
   * RegisterFragment_MembersInjector has to be injected here too, or it stays unset after inject.
   */
  private static final class CFP_PRF8_RegisterFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent {
    private final CFP_PRF8_RegisterFragmentSubcomponentImpl cFP_PRF8_RegisterFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PRF8_RegisterFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl,
        RegisterFragment registerFragment) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;


    }

    @Override
    public void inject(RegisterFragment registerFragment) {
      injectRegisterFragment(registerFragment);
    }

    /**
     * Same order as the other subcomponents: base-class members first, then the register-specific
     * remote.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      RegisterFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Chat detail receives the same six dependencies as chat overview, from the same outer
   * providers, in the same order.
   */
  private static final class CFP_PCDF8_ChatDetailFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent {
    private final CFP_PCDF8_ChatDetailFragmentSubcomponentImpl cFP_PCDF8_ChatDetailFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PCDF8_ChatDetailFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl,
        ChatDetailFragment chatDetailFragment) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;


    }

    @Override
    public void inject(ChatDetailFragment chatDetailFragment) {
      injectChatDetailFragment(chatDetailFragment);
    }

    /**
     * The message manager comes last. Moving it ahead of the base members changes only the order
     * of the get() calls, not which objects are assigned.
     */
    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatDetailFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatDetailFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatDetailFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Incoming call fragments get encryption but no message manager. This is the only subcomponent
   * with that combination.
   */
  private static final class CFP_PICF8_IncomingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent {
    private final CFP_PICF8_IncomingCallFragmentSubcomponentImpl cFP_PICF8_IncomingCallFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PICF8_IncomingCallFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl,
        IncomingCallFragment incomingCallFragment) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;


    }

    @Override
    public void inject(IncomingCallFragment incomingCallFragment) {
      injectIncomingCallFragment(incomingCallFragment);
    }

    /**
     * Five provider reads: the three base members, then remote and encryption.
     * provideMessageManagerProvider is never read on this path, so it may still be null when an
     * incoming call fragment is injected.
     */
    private IncomingCallFragment injectIncomingCallFragment(IncomingCallFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      IncomingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      IncomingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      return instance;
    }
  }

    /**
     * Injects an OutgoingCallFragment hosted by an IncomingCallActivity. It holds the root
     * component for the shared providers and the activity subcomponent that created it.
     */
    private static final class CFP_POCF7_OutgoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent {
        private final CFP_POCF7_OutgoingCallFragmentSubcomponentImpl cFP_POCF7_OutgoingCallFragmentSubcomponentImpl = this;

        private final DaggerCopiosusComponent copiosusComponent;

        private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

        private CFP_POCF7_OutgoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
            IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl,
            OutgoingCallFragment fragment) {
            this.copiosusComponent = copiosusComponent;
            this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;


        }

        @Override
        public void inject(OutgoingCallFragment fragment) {
            injectOutgoingCallFragment(fragment);
        }

        /**
         * Base-class members are set first, then the fields specific to OutgoingCallFragment. Each
         * get() is called at injection time, so a provider that creates new objects gives this
         * fragment its own instances.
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
     * Injects an OngoingCallFragment hosted by an IncomingCallActivity. It is wired like the
     * outgoing-call fragment, with its own members injector.
     */
    private static final class CFP_POCF7_OngoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent {
        private final CFP_POCF7_OngoingCallFragmentSubcomponentImpl cFP_POCF7_OngoingCallFragmentSubcomponentImpl = this;

        private final DaggerCopiosusComponent copiosusComponent;

        private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

        private CFP_POCF7_OngoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
            IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl,
            OngoingCallFragment fragment) {
            this.copiosusComponent = copiosusComponent;
            this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;


        }

        @Override
        public void inject(OngoingCallFragment fragment) {
            injectOngoingCallFragment(fragment);
        }

        /**
         * Same order as the outgoing-call fragment: base members first, then remote and
         * encryption.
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
     * Injects an ErrorFragment hosted by an IncomingCallActivity.
     */
    private static final class CFP_PEF7_ErrorFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent {
        private final CFP_PEF7_ErrorFragmentSubcomponentImpl cFP_PEF7_ErrorFragmentSubcomponentImpl = this;

        private final DaggerCopiosusComponent copiosusComponent;

        private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

        private CFP_PEF7_ErrorFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
            IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl,
            ErrorFragment fragment) {
            this.copiosusComponent = copiosusComponent;
            this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;


        }

        @Override
        public void inject(ErrorFragment fragment) {
            injectErrorFragment(fragment);
        }

        /**
         * Only the base members are set here. ErrorFragment receives no remote or encryption
         * object, so code in it cannot rely on those.
         */
        private ErrorFragment injectErrorFragment(ErrorFragment instance) {
            BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
            BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for one IncomingCallActivity. It owns the factory providers for every fragment
     * that can be injected while this activity hosts it.
     */
    private static final class IncomingCallActivitySubcomponentImpl implements ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent {
        private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl = this;

        private final DaggerCopiosusComponent copiosusComponent;

        private Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory> incomingCallFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory> outgoingCallFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory> ongoingCallFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory> errorFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory> chatOverviewFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory> chatDetailFragmentSubcomponentFactoryProvider;

        private IncomingCallActivitySubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
            IncomingCallActivity incomingCallActivityParam) {
            // The fragment providers and the injector map read copiosusComponent when they run, so
            // it is assigned before initialize.
            this.copiosusComponent = copiosusComponent;

            // initialize must run inside the constructor. The injector map reads the fragment
            // provider fields, and before this call they are still null.
            initialize(incomingCallActivityParam);

        }

        /**
         * Keys are the concrete classes to inject. The 18 entries are 9 activities plus 1 service,
         * taken from the root component, and 8 fragments from this subcomponent. The builder's
         * capacity equals that count, so adding a key should raise it. The raw Provider casts are
         * needed because Provider is invariant: a provider of a specific subcomponent factory is
         * not a Provider<AndroidInjector.Factory<?>> to the compiler.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
            ) {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(LoginRegisterActivity.class, (Provider) copiosusComponent.loginRegisterActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) copiosusComponent.chatActivitySubcomponentFactoryProvider).put(DeviceActivity.class, (Provider) copiosusComponent.deviceActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) copiosusComponent.settingsActivitySubcomponentFactoryProvider).put(FileChooserActivity.class, (Provider) copiosusComponent.fileChooserActivitySubcomponentFactoryProvider).put(BlockListActivity.class, (Provider) copiosusComponent.blockListActivitySubcomponentFactoryProvider).put(IncomingCallActivity.class, (Provider) copiosusComponent.incomingCallActivitySubcomponentFactoryProvider).put(OutgoingCallActivity.class, (Provider) copiosusComponent.outgoingCallActivitySubcomponentFactoryProvider).put(GroupUsersListActivity.class, (Provider) copiosusComponent.groupUsersListActivitySubcomponentFactoryProvider).put(CopiosusFirebaseMessagingService.class, (Provider) copiosusComponent.copiosusFirebaseMessagingServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider).put(ChatOverviewFragment.class, (Provider) chatOverviewFragmentSubcomponentFactoryProvider).put(ChatDetailFragment.class, (Provider) chatDetailFragmentSubcomponentFactoryProvider).put(IncomingCallFragment.class, (Provider) incomingCallFragmentSubcomponentFactoryProvider).put(OutgoingCallFragment.class, (Provider) outgoingCallFragmentSubcomponentFactoryProvider).put(OngoingCallFragment.class, (Provider) ongoingCallFragmentSubcomponentFactoryProvider).put(ErrorFragment.class, (Provider) errorFragmentSubcomponentFactoryProvider).build();
        }

        /**
         * A new map and injector are built on every call. No name-keyed factories are passed, so
         * dispatch depends only on the class-keyed map. An instance whose class is not a key there
         * cannot be injected through this injector.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        /**
         * Each provider returns a new factory on every get() and passes it this subcomponent.
         * Fragments injected while this activity is the host therefore resolve through this
         * activity's subcomponent. A fragment class missing here also has to be absent from the
         * map above, or its provider field stays null.
         */
        private void initialize(final IncomingCallActivity incomingCallActivityParam) {
            this.loginFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory get() {
                    return new CFP_PLF7_LoginFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.registerFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory get() {
                    return new CFP_PRF7_RegisterFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.chatOverviewFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory get() {
                    return new CFP_PCOF7_ChatOverviewFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.chatDetailFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory get() {
                    return new CFP_PCDF7_ChatDetailFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.incomingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory get() {
                    return new CFP_PICF7_IncomingCallFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.outgoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory get() {
                    return new CFP_POCF7_OutgoingCallFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.ongoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory get() {
                    return new CFP_POCF7_OngoingCallFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.errorFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory get() {
                    return new CFP_PEF7_ErrorFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
        }

        @Override
        public void inject(IncomingCallActivity activity) {
            injectIncomingCallActivity(activity);
        }

        /**
         * The activity gets the database manager, the serializer and the dispatching injector. Its
         * fragments are injected through that dispatching injector, so it must be set before any
         * fragment asks for injection.
         */
        private IncomingCallActivity injectIncomingCallActivity(IncomingCallActivity instance) {
            BaseActivity_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
            BaseActivity_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

  /**
   * Injects IncomingCallFragment. It gets the base fields plus remote and encryption, but no
   * message manager.
   */
  private static final class CFP_PICF7_IncomingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent {
    private final CFP_PICF7_IncomingCallFragmentSubcomponentImpl cFP_PICF7_IncomingCallFragmentSubcomponentImpl = this;
    private final DaggerCopiosusComponent copiosusComponent;
    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    /**
     * The fragment argument is not kept. The subcomponent holds only the root component and the
     * incoming-call activity subcomponent it was created under.
     */
    private CFP_PICF7_IncomingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl, IncomingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public void inject(IncomingCallFragment fragment) {
      injectIncomingCallFragment(fragment);
    }

    /**
     * The shared BaseFragment fields (key manager, database manager, Gson serializer) are set
     * first, then the fields declared on the fragment itself. Each value is fetched from its
     * provider at injection time, so one fragment instance gets whatever the binding yields at
     * that moment.
     */
    private IncomingCallFragment injectIncomingCallFragment(IncomingCallFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      IncomingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      IncomingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      return instance;
    }
  }

  /**
   * Injects ChatDetailFragment. It is created under the incoming-call activity subcomponent, like
   * every fragment subcomponent in this class.
   */
  private static final class CFP_PCDF7_ChatDetailFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent {
    private final CFP_PCDF7_ChatDetailFragmentSubcomponentImpl cFP_PCDF7_ChatDetailFragmentSubcomponentImpl = this;
    private final DaggerCopiosusComponent copiosusComponent;
    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PCDF7_ChatDetailFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl, ChatDetailFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChatDetailFragment fragment) {
      injectChatDetailFragment(fragment);
    }

    /**
     * ChatDetailFragment and ChatOverviewFragment are the only fragments here that also receive
     * the message manager.
     */
    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatDetailFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatDetailFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatDetailFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects ChatOverviewFragment with the base fields plus remote, encryption and message manager.
   */
  private static final class CFP_PCOF7_ChatOverviewFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent {
    private final CFP_PCOF7_ChatOverviewFragmentSubcomponentImpl cFP_PCOF7_ChatOverviewFragmentSubcomponentImpl = this;
    private final DaggerCopiosusComponent copiosusComponent;
    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PCOF7_ChatOverviewFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl, ChatOverviewFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChatOverviewFragment fragment) {
      injectChatOverviewFragment(fragment);
    }

    private ChatOverviewFragment injectChatOverviewFragment(ChatOverviewFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatOverviewFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatOverviewFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatOverviewFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects RegisterFragment. Beyond the base fields it receives only the remote, with no
   * encryption or message manager.
   */
  private static final class CFP_PRF7_RegisterFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent {
    private final CFP_PRF7_RegisterFragmentSubcomponentImpl cFP_PRF7_RegisterFragmentSubcomponentImpl = this;
    private final DaggerCopiosusComponent copiosusComponent;
    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PRF7_RegisterFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl, RegisterFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    /**
     * Adding an injected field to RegisterFragment needs a matching line here. Otherwise that
     * field stays unset after inject().
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      RegisterFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Injects LoginFragment with the same set of dependencies as RegisterFragment: the base fields
   * plus the remote.
   */
  private static final class CFP_PLF7_LoginFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent {
    private final CFP_PLF7_LoginFragmentSubcomponentImpl cFP_PLF7_LoginFragmentSubcomponentImpl = this;
    private final DaggerCopiosusComponent copiosusComponent;
    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PLF7_LoginFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl, LoginFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * The returned instance is the same object that was passed in. inject() ignores the return
     * value.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      LoginFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent created for a BlockListActivity. It injects the activity and supplies injectors
   * for the fragments it may host. Being a static class, it reaches the root only through the
   * field passed to its constructor.
   */
  private static final class BlockListActivitySubcomponentImpl
      implements ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent {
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
     * Lets the anonymous providers in initialize pass this subcomponent explicitly, because inside
     * them `this` is the Provider.
     */
    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    /**
     * The root reference is final and set before initialize runs. The providers read it only when
     * get() is called, so they never see it unset.
     */
    private BlockListActivitySubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        BlockListActivity blockListActivityParam) {

      this.copiosusComponent = copiosusComponent;
      initialize(blockListActivityParam);

    }

    /**
     * Called anew for each dispatching injector, so it reads the root's factory providers at that
     * moment rather than caching them.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {

      // Holds all 18 entries: the 9 activity factories and 1 service factory owned by the root
      // component, plus the 8 fragment factories owned by this subcomponent, so a fragment inside
      // this activity can still find the app-wide injectors. The raw (Provider) casts are needed
      // because a Provider of a specific subcomponent factory is not a
      // Provider<AndroidInjector.Factory<?>> under Java's invariant generics, which is also why
      // unchecked warnings are suppressed. Adding a binding means adding a put here and raising
      // the size hint.
      return
          MapBuilder
              .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18)
              .put(
                  LoginRegisterActivity.class,
                  (Provider) copiosusComponent.loginRegisterActivitySubcomponentFactoryProvider)
              .put(ChatActivity.class, (Provider) copiosusComponent.chatActivitySubcomponentFactoryProvider)
              .put(DeviceActivity.class, (Provider) copiosusComponent.deviceActivitySubcomponentFactoryProvider)
              .put(
                  SettingsActivity.class,
                  (Provider) copiosusComponent.settingsActivitySubcomponentFactoryProvider)
              .put(
                  FileChooserActivity.class,
                  (Provider) copiosusComponent.fileChooserActivitySubcomponentFactoryProvider)
              .put(
                  BlockListActivity.class,
                  (Provider) copiosusComponent.blockListActivitySubcomponentFactoryProvider)
              .put(
                  IncomingCallActivity.class,
                  (Provider) copiosusComponent.incomingCallActivitySubcomponentFactoryProvider)
              .put(
                  OutgoingCallActivity.class,
                  (Provider) copiosusComponent.outgoingCallActivitySubcomponentFactoryProvider)
              .put(
                  GroupUsersListActivity.class,
                  (Provider) copiosusComponent.groupUsersListActivitySubcomponentFactoryProvider)
              .put(
                  CopiosusFirebaseMessagingService.class,
                  (Provider) copiosusComponent.copiosusFirebaseMessagingServiceSubcomponentFactoryProvider)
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

      // Builds a new dispatching injector on every call, keyed only by class, since the
      // string-keyed map is always empty. A class with no entry in the class map cannot be
      // injected through it.
      return
          DispatchingAndroidInjector_Factory
              .newInstance(
                  mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections
                      .<String, Provider<AndroidInjector.Factory<?>>>emptyMap());

    }

    /**
     * Each provider is lazy. Nothing is built until get() is called, and every get() returns a new
     * factory holding the root component and this subcomponent. Fragment subcomponents therefore
     * reach root-level bindings through the same root instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BlockListActivity blockListActivityParam) {

      // Every fragment factory created below takes the same two arguments: the root component and
      // this activity subcomponent.
      this.loginFragmentSubcomponentFactoryProvider =
          new Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory>() {
            @Override
            public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory
                get() {

              return
                  new CFP_PLF6_LoginFragmentSubcomponentFactory(
                      copiosusComponent, blockListActivitySubcomponentImpl);

            }
          };

      // Register fragment factory, created on each get() with the same root and subcomponent pair.
      this.registerFragmentSubcomponentFactoryProvider =
          new
              Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
            @Override
            public
            CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory
                get() {

              return
                  new CFP_PRF6_RegisterFragmentSubcomponentFactory(
                      copiosusComponent, blockListActivitySubcomponentImpl);

            }
          };

      // Chat overview fragment factory, following the same pattern.
      this.chatOverviewFragmentSubcomponentFactoryProvider =
          new
              Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory>() {
            @Override
            public
            CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory
                get() {

              return
                  new CFP_PCOF6_ChatOverviewFragmentSubcomponentFactory(
                      copiosusComponent, blockListActivitySubcomponentImpl);

            }
          };

      // Chat detail fragment factory, following the same pattern.
      this.chatDetailFragmentSubcomponentFactoryProvider =
          new
              Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory>() {
            @Override
            public
            CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory
                get() {

              return
                  new CFP_PCDF6_ChatDetailFragmentSubcomponentFactory(
                      copiosusComponent, blockListActivitySubcomponentImpl);

            }
          };

      // Incoming call fragment factory, following the same pattern.
      this.incomingCallFragmentSubcomponentFactoryProvider =
          new
              Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory>() {
            @Override
            public
            CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory
                get() {

              return
                  new CFP_PICF6_IncomingCallFragmentSubcomponentFactory(
                      copiosusComponent, blockListActivitySubcomponentImpl);

            }
          };

      // Outgoing call fragment factory. Its class name shares a prefix with the ongoing call one
      // below.
      this.outgoingCallFragmentSubcomponentFactoryProvider =
          new
              Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory>() {
            @Override
            public
            CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory
                get() {

              return
                  new CFP_POCF6_OutgoingCallFragmentSubcomponentFactory(
                      copiosusComponent, blockListActivitySubcomponentImpl);

            }
          };

      this.ongoingCallFragmentSubcomponentFactoryProvider =
          new
              Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory>() {
            @Override
            public
            CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory
                get() {

              // The Ongoing and Outgoing call factories share the CFP_POCF6_ prefix. Only the rest
              // of the class name tells them apart, so check it when editing either one.
              return
                  new CFP_POCF6_OngoingCallFragmentSubcomponentFactory(
                      copiosusComponent, blockListActivitySubcomponentImpl);

            }
          };

      // Error fragment factory. Its subcomponent injects only base-fragment members.
      this.errorFragmentSubcomponentFactoryProvider =
          new Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory>() {
            @Override
            public
            CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory get() {

              return
                  new CFP_PEF6_ErrorFragmentSubcomponentFactory(
                      copiosusComponent, blockListActivitySubcomponentImpl);

            }
          };

    }

    /**
     * Entry point for injecting a BlockListActivity. All work is delegated so the same steps can
     * return the instance.
     */
    @Override
    public void inject(BlockListActivity activity) {

      injectBlockListActivity(activity);

    }

    /**
     * Fills base-class members first, then the BlockListActivity-specific remote. Each call pulls
     * fresh values from the providers, so whether the activity shares instances depends on how
     * each provider is scoped. The instance is returned so calls can be chained, but inject
     * ignores the return value.
     */
    private BlockListActivity injectBlockListActivity(BlockListActivity instance) {

      BaseActivity_MembersInjector
          .injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());

      BaseActivity_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());

      // Handing the activity a dispatcher built from the full map is what lets its fragments
      // request injection later. Without this entry, fragment injection has no injector to use.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());

      BlockListActivity_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());

      return instance;

    }
  }

  /**
   * Error fragment subcomponent. It receives only the three base-fragment members: key manager,
   * database manager and serializer. It gets no remote or encryption.
   */
  private static final class CFP_PEF6_ErrorFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent {
    private final CFP_PEF6_ErrorFragmentSubcomponentImpl cFP_PEF6_ErrorFragmentSubcomponentImpl =
        this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PEF6_ErrorFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl,
        ErrorFragment errorFragmentParam) {

      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;

    }

    @Override
    public void inject(ErrorFragment fragment) {

      injectErrorFragment(fragment);

    }

    /**
     * Same order as the other fragments: key manager, then database manager, then serializer.
     */
    private ErrorFragment injectErrorFragment(ErrorFragment instance) {

      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());

      BaseFragment_MembersInjector
          .injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());

      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());

      return instance;

    }
  }

  /**
   * Ongoing call fragment subcomponent. It adds remote and encryption on top of the base-fragment
   * members.
   */
  private static final class CFP_POCF6_OngoingCallFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent {
    private final CFP_POCF6_OngoingCallFragmentSubcomponentImpl
        cFP_POCF6_OngoingCallFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_POCF6_OngoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl,
        OngoingCallFragment ongoingCallFragmentParam) {

      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;

    }

    @Override
    public void inject(OngoingCallFragment fragment) {

      injectOngoingCallFragment(fragment);

    }

    /**
     * Base-fragment fields are set before the subclass's remote and encryption, matching the class
     * hierarchy. Each value comes from a root provider at injection time.
     */
    private OngoingCallFragment injectOngoingCallFragment(OngoingCallFragment instance) {

      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());

      BaseFragment_MembersInjector
          .injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());

      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());

      OngoingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());

      OngoingCallFragment_MembersInjector
          .injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());

      return instance;

    }
  }

  /**
   * Outgoing call fragment subcomponent. It injects the same set of members as the ongoing call
   * one, but through OutgoingCallFragment_MembersInjector.
   */
  private static final class CFP_POCF6_OutgoingCallFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent {
    private final CFP_POCF6_OutgoingCallFragmentSubcomponentImpl
        cFP_POCF6_OutgoingCallFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_POCF6_OutgoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl,
        OutgoingCallFragment outgoingCallFragmentParam) {

      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;

    }

    @Override
    public void inject(OutgoingCallFragment fragment) {

      injectOutgoingCallFragment(fragment);

    }

    /**
     * Base-fragment fields come first, then remote and encryption. All values are taken from the
     * root component at the moment of injection.
     */
    private OutgoingCallFragment injectOutgoingCallFragment(OutgoingCallFragment instance) {

      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());

      BaseFragment_MembersInjector
          .injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());

      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());

      OutgoingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());

      OutgoingCallFragment_MembersInjector
          .injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());

      return instance;

    }
  }

  /**
   * Injects ChatDetailFragment with the shared base members plus remote, encryption and message
   * manager.
   */
  private static final class CFP_PCDF6_ChatDetailFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent {
    private final CFP_PCDF6_ChatDetailFragmentSubcomponentImpl
        cFP_PCDF6_ChatDetailFragmentSubcomponentImpl = this;

    /**
     * Kept as a reference, not a copy of the providers, so injection always sees the component's
     * current provider fields.
     */
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    /**
     * The fragment passed here is not stored. Only inject() touches fragment fields.
     */
    private CFP_PCDF6_ChatDetailFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl,
        ChatDetailFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public void inject(final ChatDetailFragment fragment) {
      injectChatDetailFragment(fragment);
    }

    /**
     * Sets the base-class members first, then this fragment's own. get() runs once per field on
     * every injection, so whether fragments share an instance is decided by each provider, not
     * here. If one get() throws, the members after it stay unset on the instance.
     */
    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      // Key manager, database manager and serializer are set for every fragment type through the
      // same base injector.
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      // Fragment-specific members follow. Each type receives a different subset.
      ChatDetailFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatDetailFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatDetailFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Same members as the chat detail injector: base members plus remote, encryption and message
   * manager.
   */
  private static final class CFP_PCOF6_ChatOverviewFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent {
    private final CFP_PCOF6_ChatOverviewFragmentSubcomponentImpl
        cFP_PCOF6_ChatOverviewFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PCOF6_ChatOverviewFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl,
        ChatOverviewFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public void inject(final ChatOverviewFragment fragment) {
      injectChatOverviewFragment(fragment);
    }

    private ChatOverviewFragment injectChatOverviewFragment(ChatOverviewFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatOverviewFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatOverviewFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatOverviewFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects the base members plus remote and encryption. The message manager is never set on this
   * fragment type.
   */
  private static final class CFP_PICF6_IncomingCallFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent {
    private final CFP_PICF6_IncomingCallFragmentSubcomponentImpl
        cFP_PICF6_IncomingCallFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PICF6_IncomingCallFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl,
        IncomingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public void inject(final IncomingCallFragment fragment) {
      injectIncomingCallFragment(fragment);
    }

    private IncomingCallFragment injectIncomingCallFragment(IncomingCallFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      IncomingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      IncomingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      return instance;
    }
  }

  /**
   * Injects the base members plus remote only. Encryption and message manager are never set on
   * login.
   */
  private static final class CFP_PLF6_LoginFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent {
    private final CFP_PLF6_LoginFragmentSubcomponentImpl cFP_PLF6_LoginFragmentSubcomponentImpl =
        this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PLF6_LoginFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl,
        LoginFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public void inject(final LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * The base members come first, then remote, the only login-specific member.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      LoginFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Injects the base members plus remote only, the same set as the login injector.
   */
  private static final class CFP_PRF6_RegisterFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent {
    private final CFP_PRF6_RegisterFragmentSubcomponentImpl
        cFP_PRF6_RegisterFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PRF6_RegisterFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl,
        RegisterFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public void inject(final RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      RegisterFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  // Injects FileChooserActivity and serves as the parent for the fragments it hosts. Its injector
  // map can resolve both the root-level activity and service factories and its own fragment
  // factories.
  private static final class FileChooserActivitySubcomponentImpl implements ActivityBuilder_ProvideFileChooserActivity.FileChooserActivitySubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl = this;

    private Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory> chatOverviewFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory> chatDetailFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory> incomingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory> outgoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory> ongoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory> errorFragmentSubcomponentFactoryProvider;

    private FileChooserActivitySubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        FileChooserActivity activity) {
      // Assigned before initialize, so the root reference is already set when the fragment
      // providers are created.
      this.copiosusComponent = copiosusComponent;

      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Builds the class-keyed injector map with 18 entries: 10 for activities and the messaging
      // service, read from the root component, and 8 for fragments, held by this activity.
      // Capacity 18 equals the number of put calls, so keep both in step when adding a binding.
      // The raw Provider casts widen each typed factory provider to
      // Provider<AndroidInjector.Factory<?>>.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(LoginRegisterActivity.class, (Provider) copiosusComponent.loginRegisterActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) copiosusComponent.chatActivitySubcomponentFactoryProvider).put(DeviceActivity.class, (Provider) copiosusComponent.deviceActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) copiosusComponent.settingsActivitySubcomponentFactoryProvider).put(FileChooserActivity.class, (Provider) copiosusComponent.fileChooserActivitySubcomponentFactoryProvider).put(BlockListActivity.class, (Provider) copiosusComponent.blockListActivitySubcomponentFactoryProvider).put(IncomingCallActivity.class, (Provider) copiosusComponent.incomingCallActivitySubcomponentFactoryProvider).put(OutgoingCallActivity.class, (Provider) copiosusComponent.outgoingCallActivitySubcomponentFactoryProvider).put(GroupUsersListActivity.class, (Provider) copiosusComponent.groupUsersListActivitySubcomponentFactoryProvider).put(CopiosusFirebaseMessagingService.class, (Provider) copiosusComponent.copiosusFirebaseMessagingServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider).put(ChatOverviewFragment.class, (Provider) chatOverviewFragmentSubcomponentFactoryProvider).put(ChatDetailFragment.class, (Provider) chatDetailFragmentSubcomponentFactoryProvider).put(IncomingCallFragment.class, (Provider) incomingCallFragmentSubcomponentFactoryProvider).put(OutgoingCallFragment.class, (Provider) outgoingCallFragmentSubcomponentFactoryProvider).put(OngoingCallFragment.class, (Provider) ongoingCallFragmentSubcomponentFactoryProvider).put(ErrorFragment.class, (Provider) errorFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is an empty map, so only the class keys above can be dispatched. Every
      // call builds a fresh map and a fresh DispatchingAndroidInjector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Wires one provider per fragment type. Each get() returns a new factory bound to the root and
     * to this activity subcomponent. The activity argument is not read here.
     */
    private void initialize(final FileChooserActivity activity) {
      this.loginFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory get() {
          // Nothing is cached: every lookup of a login fragment injector creates a new factory.
          return new CFP_PLF5_LoginFragmentSubcomponentFactory(copiosusComponent, fileChooserActivitySubcomponentImpl);}
      };
      this.registerFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory get() {
          return new CFP_PRF5_RegisterFragmentSubcomponentFactory(copiosusComponent, fileChooserActivitySubcomponentImpl);}
      };
      this.chatOverviewFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory get() {
          return new CFP_PCOF5_ChatOverviewFragmentSubcomponentFactory(copiosusComponent, fileChooserActivitySubcomponentImpl);}
      };
      this.chatDetailFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory get() {
          return new CFP_PCDF5_ChatDetailFragmentSubcomponentFactory(copiosusComponent, fileChooserActivitySubcomponentImpl);}
      };
      this.incomingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory get() {
          return new CFP_PICF5_IncomingCallFragmentSubcomponentFactory(copiosusComponent, fileChooserActivitySubcomponentImpl);}
      };
      this.outgoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory get() {
          return new CFP_POCF5_OutgoingCallFragmentSubcomponentFactory(copiosusComponent, fileChooserActivitySubcomponentImpl);}
      };
      this.ongoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory get() {
          // Ongoing and Outgoing factories share the CFP_POCF5_ prefix and differ only in the
          // middle word. Check the full name before editing either one.
          return new CFP_POCF5_OngoingCallFragmentSubcomponentFactory(copiosusComponent, fileChooserActivitySubcomponentImpl);}
      };
      this.errorFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory get() {
          return new CFP_PEF5_ErrorFragmentSubcomponentFactory(copiosusComponent, fileChooserActivitySubcomponentImpl);}
      };
    }

    @Override
    public void inject(FileChooserActivity activity) {
      injectFileChooserActivity(activity);
    }

    /**
     * Sets the database manager, serializer and android injector in that order, then returns the
     * same instance it was given.
     */
    private FileChooserActivity injectFileChooserActivity(FileChooserActivity instance) {
      BaseActivity_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseActivity_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      // The dispatching injector built here is what the activity later uses to inject its
      // fragments. That is why the fragment factories receive this activity subcomponent.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Injects ErrorFragment on behalf of the file chooser activity. The fragment passed to the
  // constructor is not stored.
  private static final class CFP_PEF5_ErrorFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private final CFP_PEF5_ErrorFragmentSubcomponentImpl cFP_PEF5_ErrorFragmentSubcomponentImpl = this;

    private CFP_PEF5_ErrorFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl,
        ErrorFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;


    }

    @Override
    public void inject(ErrorFragment fragment) {
      injectErrorFragment(fragment);
    }

    /**
     * ErrorFragment receives only the three base fragment fields: key manager, database manager
     * and serializer. It gets no remote or encryption, unlike the call fragments.
     */
    private ErrorFragment injectErrorFragment(ErrorFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      return instance;
    }
  }

  // Injects OngoingCallFragment inside the file chooser activity subcomponent.
  private static final class CFP_POCF5_OngoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private final CFP_POCF5_OngoingCallFragmentSubcomponentImpl cFP_POCF5_OngoingCallFragmentSubcomponentImpl = this;

    private CFP_POCF5_OngoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl,
        OngoingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;


    }

    @Override
    public void inject(OngoingCallFragment fragment) {
      injectOngoingCallFragment(fragment);
    }

    /**
     * The base fragment fields are set first and the call-specific remote and encryption last. A
     * subclass member that relies on a base field therefore finds it already set.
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

  // Injects OutgoingCallFragment inside the file chooser activity subcomponent. It gets the same
  // set of fields as the ongoing call fragment.
  private static final class CFP_POCF5_OutgoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private final CFP_POCF5_OutgoingCallFragmentSubcomponentImpl cFP_POCF5_OutgoingCallFragmentSubcomponentImpl = this;

    private CFP_POCF5_OutgoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl,
        OutgoingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;


    }

    @Override
    public void inject(OutgoingCallFragment fragment) {
      injectOutgoingCallFragment(fragment);
    }

    /**
     * Same order as the ongoing call fragment: key manager, database manager and serializer, then
     * remote and encryption.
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
   * The incoming call fragment receives the base members plus a remote and encryption, but no
   * message manager.
   */
  private static final class CFP_PICF5_IncomingCallFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideIncomingCallFragment
          .IncomingCallFragmentSubcomponent {
    private final CFP_PICF5_IncomingCallFragmentSubcomponentImpl
        cFP_PICF5_IncomingCallFragmentSubcomponentImpl = this;

    /**
     * The parent component is held, not its providers, so each provider is looked up when inject
     * runs rather than when this subcomponent is constructed.
     */
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PICF5_IncomingCallFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl,
        IncomingCallFragment instance) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    /**
     * The fragment is filled in place. The instance returned by the helper is not used here.
     */
    @Override
    public void inject(IncomingCallFragment fragment) {
      injectIncomingCallFragment(fragment);
    }

    private IncomingCallFragment injectIncomingCallFragment(IncomingCallFragment instance) {
      // Members declared on the shared base fragment are set before the subclass-specific ones, so
      // key manager, database manager and serializer are already present when remote and
      // encryption are injected.
      BaseFragment_MembersInjector.injectKeyManager(
          instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(
          instance, copiosusComponent.provideDatabaseManagerProvider.get());
      // The Gson instance fills the member the base fragment calls serializer.
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      IncomingCallFragment_MembersInjector.injectRemote(
          instance, copiosusComponent.provideRemoteProvider.get());
      IncomingCallFragment_MembersInjector.injectEncryption(
          instance, copiosusComponent.provideEncryptionProvider.get());
      return instance;
    }
  }

  /**
   * The chat detail fragment takes the widest set of dependencies: the base members, a remote,
   * encryption and the message manager.
   */
  private static final class CFP_PCDF5_ChatDetailFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent {
    private final CFP_PCDF5_ChatDetailFragmentSubcomponentImpl
        cFP_PCDF5_ChatDetailFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PCDF5_ChatDetailFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl,
        ChatDetailFragment instance) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChatDetailFragment fragment) {
      injectChatDetailFragment(fragment);
    }

    /**
     * Steps run in a fixed order: base members first, then remote, encryption and message manager.
     * Each step calls get() on its provider once for this fragment.
     */
    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(
          instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(
          instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatDetailFragment_MembersInjector.injectRemote(
          instance, copiosusComponent.provideRemoteProvider.get());
      ChatDetailFragment_MembersInjector.injectEncryption(
          instance, copiosusComponent.provideEncryptionProvider.get());
      ChatDetailFragment_MembersInjector.injectMessageManager(
          instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * The chat overview fragment receives the same set of dependencies as the chat detail fragment,
   * in the same order.
   */
  private static final class CFP_PCOF5_ChatOverviewFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideChatOverviewFragment
          .ChatOverviewFragmentSubcomponent {
    private final CFP_PCOF5_ChatOverviewFragmentSubcomponentImpl
        cFP_PCOF5_ChatOverviewFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PCOF5_ChatOverviewFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl,
        ChatOverviewFragment instance) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChatOverviewFragment fragment) {
      injectChatOverviewFragment(fragment);
    }

    /**
     * Base members first, then remote, encryption and message manager, matching the chat detail
     * injection so both chat screens see the same kinds of collaborators.
     */
    private ChatOverviewFragment injectChatOverviewFragment(ChatOverviewFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(
          instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(
          instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatOverviewFragment_MembersInjector.injectRemote(
          instance, copiosusComponent.provideRemoteProvider.get());
      ChatOverviewFragment_MembersInjector.injectEncryption(
          instance, copiosusComponent.provideEncryptionProvider.get());
      ChatOverviewFragment_MembersInjector.injectMessageManager(
          instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * The register fragment receives only the base members and a remote. It is given no encryption
   * or message manager.
   */
  private static final class CFP_PRF5_RegisterFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent {
    private final CFP_PRF5_RegisterFragmentSubcomponentImpl
        cFP_PRF5_RegisterFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PRF5_RegisterFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl,
        RegisterFragment instance) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    /**
     * Only four providers are consulted here. The encryption and message manager providers are
     * never read for this fragment.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(
          instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(
          instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      RegisterFragment_MembersInjector.injectRemote(
          instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * The login fragment mirrors the register fragment: base members plus a remote, and nothing
   * else.
   */
  private static final class CFP_PLF5_LoginFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent {
    private final CFP_PLF5_LoginFragmentSubcomponentImpl cFP_PLF5_LoginFragmentSubcomponentImpl =
        this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PLF5_LoginFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl,
        LoginFragment instance) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * As with registration, encryption and the message manager are not injected. Any use of them
     * from this fragment must come from elsewhere.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(
          instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(
          instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      LoginFragment_MembersInjector.injectRemote(
          instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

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

  /**
   * A static nested class has no implicit outer instance, so it reaches the parent providers only
   * through the copiosusComponent reference passed to the constructor.
   */
  private static final class CFP_PCOF4_ChatOverviewFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent {
    private final CFP_PCOF4_ChatOverviewFragmentSubcomponentImpl cFP_PCOF4_ChatOverviewFragmentSubcomponentImpl =
        this;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private final DaggerCopiosusComponent copiosusComponent;

    /**
     * The fragment argument is not stored. Members are filled in later by inject, on whatever
     * instance is passed there.
     */
    private CFP_PCOF4_ChatOverviewFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, ChatOverviewFragment chatOverviewFragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;

    }

    @Override
    public void inject(ChatOverviewFragment chatOverviewFragment) {
      // The fragment must already exist; injection only sets its fields and never constructs one.
      // The instance returned by the helper is discarded.
      injectChatOverviewFragment(chatOverviewFragment);
    }

    private ChatOverviewFragment injectChatOverviewFragment(ChatOverviewFragment instance) {
      // Base-class fields are set first, then the ones declared by ChatOverviewFragment. Keep this
      // order when adding members so inherited dependencies are in place before subclass ones.
      // Every get() runs once per injection; whether two fragments share an instance depends on
      // how each provider was built.
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatOverviewFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatOverviewFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatOverviewFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  private static final class CFP_PCDF4_ChatDetailFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent {
    private final CFP_PCDF4_ChatDetailFragmentSubcomponentImpl cFP_PCDF4_ChatDetailFragmentSubcomponentImpl =
        this;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private final DaggerCopiosusComponent copiosusComponent;

    private CFP_PCDF4_ChatDetailFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, ChatDetailFragment chatDetailFragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;

    }

    @Override
    public void inject(ChatDetailFragment chatDetailFragment) {
      injectChatDetailFragment(chatDetailFragment);
    }

    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      // Same order as the overview fragment: base members first, then ChatDetailFragment's own
      // remote, encryption and message manager.
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatDetailFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatDetailFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatDetailFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  private static final class CFP_PRF4_RegisterFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent {
    private final CFP_PRF4_RegisterFragmentSubcomponentImpl cFP_PRF4_RegisterFragmentSubcomponentImpl =
        this;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private final DaggerCopiosusComponent copiosusComponent;

    private CFP_PRF4_RegisterFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, RegisterFragment registerFragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;

    }

    @Override
    public void inject(RegisterFragment registerFragment) {
      injectRegisterFragment(registerFragment);
    }

    /**
     * Registration gets only the remote on top of the base members. No encryption or message
     * manager is set on this fragment, so it must not rely on them.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      RegisterFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  private static final class CFP_PLF4_LoginFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent {
    private final CFP_PLF4_LoginFragmentSubcomponentImpl cFP_PLF4_LoginFragmentSubcomponentImpl =
        this;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private final DaggerCopiosusComponent copiosusComponent;

    private CFP_PLF4_LoginFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, LoginFragment loginFragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;

    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    /**
     * Like registration, login receives only the remote beyond the base members.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      LoginFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  private static final class CFP_PICF4_IncomingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent {
    private final CFP_PICF4_IncomingCallFragmentSubcomponentImpl cFP_PICF4_IncomingCallFragmentSubcomponentImpl =
        this;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private final DaggerCopiosusComponent copiosusComponent;

    private CFP_PICF4_IncomingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, IncomingCallFragment incomingCallFragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;

    }

    @Override
    public void inject(IncomingCallFragment incomingCallFragment) {
      injectIncomingCallFragment(incomingCallFragment);
    }

    /**
     * Incoming calls get encryption but no message manager, unlike the two chat fragments.
     */
    private IncomingCallFragment injectIncomingCallFragment(IncomingCallFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      IncomingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      IncomingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      return instance;
    }
  }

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
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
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

  /**
   * Subcomponent for the incoming call fragment. On top of the three base members it supplies the
   * remote and encryption, but no message manager.
   */
  private static final class CFP_PICF3_IncomingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent {
    private final CFP_PICF3_IncomingCallFragmentSubcomponentImpl cFP_PICF3_IncomingCallFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_PICF3_IncomingCallFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl,
        IncomingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;

    }

    @Override
    public void inject(IncomingCallFragment fragment) {
      injectIncomingCallFragment(fragment);
    }

    /**
     * Each call asks every provider again at injection time. A fragment injected twice receives
     * whatever each provider returns on the second call. The instance is returned, but inject
     * ignores the result.
     */
    private IncomingCallFragment injectIncomingCallFragment(IncomingCallFragment instance) {
      // Members declared on BaseFragment are assigned first. By the time the fragment's own
      // members are set, the key manager, database manager and serializer are already in place.
      // Every injector in this class keeps that order, and a new member should follow it.
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      IncomingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      IncomingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the chat overview fragment. It receives the widest set here: the three base
   * members plus remote, encryption and message manager.
   */
  private static final class CFP_PCOF3_ChatOverviewFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent {
    private final CFP_PCOF3_ChatOverviewFragmentSubcomponentImpl cFP_PCOF3_ChatOverviewFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_PCOF3_ChatOverviewFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl,
        ChatOverviewFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;

    }

    @Override
    public void inject(ChatOverviewFragment fragment) {
      injectChatOverviewFragment(fragment);
    }

    /**
     * The three fragment-specific members are set after the base ones, in the order remote,
     * encryption, message manager.
     */
    private ChatOverviewFragment injectChatOverviewFragment(ChatOverviewFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatOverviewFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatOverviewFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatOverviewFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the chat detail fragment. It takes the same six members as the chat overview,
   * from the same parent providers.
   */
  private static final class CFP_PCDF3_ChatDetailFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent {
    private final CFP_PCDF3_ChatDetailFragmentSubcomponentImpl cFP_PCDF3_ChatDetailFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_PCDF3_ChatDetailFragmentSubcomponentImpl(
        DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl,
        ChatDetailFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;

    }

    @Override
    public void inject(ChatDetailFragment fragment) {
      injectChatDetailFragment(fragment);
    }

    /**
     * Same sequence as the chat overview injector: base members first, then remote, encryption and
     * message manager.
     */
    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatDetailFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatDetailFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatDetailFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the login fragment. It supplies only the base members and the remote. Nothing
   * here gives this fragment encryption or a message manager.
   */
  private static final class CFP_PLF3_LoginFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent {
    private final CFP_PLF3_LoginFragmentSubcomponentImpl cFP_PLF3_LoginFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_PLF3_LoginFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl, LoginFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;

    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * The only fragment-specific member is the remote, set after the base members.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      LoginFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the register fragment. It has the same member set as the login fragment: the
   * three base members and the remote.
   */
  private static final class CFP_PRF3_RegisterFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent {
    private final CFP_PRF3_RegisterFragmentSubcomponentImpl cFP_PRF3_RegisterFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_PRF3_RegisterFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl, RegisterFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;

    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    /**
     * Identical in shape to the login injector. Adding a dependency to one of the two does not add
     * it to the other.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      RegisterFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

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

  /**
   * Injects an IncomingCallFragment with the shared base fields plus a remote and encryption. It
   * does not receive a message manager.
   */
  private static final class CFP_PICF2_IncomingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent {
    private final CFP_PICF2_IncomingCallFragmentSubcomponentImpl cFP_PICF2_IncomingCallFragmentSubcomponentImpl = this;
    private final DaggerCopiosusComponent copiosusComponent;
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * The component is passed in explicitly because this class is static. Each injected value
     * comes from its providers rather than from state held here.
     */
    private CFP_PICF2_IncomingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, IncomingCallFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(IncomingCallFragment fragment) {
      injectIncomingCallFragment(fragment);
    }

    /**
     * Base-class fields are set before the fragment's own fields. Each get() runs on every
     * injection, so whether two fragments share an instance depends on how each provider was
     * bound, not on this method.
     */
    private IncomingCallFragment injectIncomingCallFragment(IncomingCallFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      IncomingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      IncomingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      return instance;
    }
  }

  /**
   * Injects a ChatDetailFragment with the base fields, remote, encryption and message manager.
   */
  private static final class CFP_PCDF2_ChatDetailFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent {
    private final CFP_PCDF2_ChatDetailFragmentSubcomponentImpl cFP_PCDF2_ChatDetailFragmentSubcomponentImpl = this;
    private final DaggerCopiosusComponent copiosusComponent;
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PCDF2_ChatDetailFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatDetailFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChatDetailFragment fragment) {
      injectChatDetailFragment(fragment);
    }

    /**
     * Same base-then-own order as the other fragments. A new dependency on ChatDetailFragment
     * needs its own line here, or the field stays unset.
     */
    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatDetailFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatDetailFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatDetailFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects a ChatOverviewFragment with the same set of dependencies as ChatDetailFragment.
   */
  private static final class CFP_PCOF2_ChatOverviewFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent {
    private final CFP_PCOF2_ChatOverviewFragmentSubcomponentImpl cFP_PCOF2_ChatOverviewFragmentSubcomponentImpl = this;
    private final DaggerCopiosusComponent copiosusComponent;
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PCOF2_ChatOverviewFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatOverviewFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChatOverviewFragment fragment) {
      injectChatOverviewFragment(fragment);
    }

    /**
     * Base fields come first, then remote, encryption and message manager, each read fresh from
     * its provider.
     */
    private ChatOverviewFragment injectChatOverviewFragment(ChatOverviewFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatOverviewFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatOverviewFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatOverviewFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects a RegisterFragment with the base fields and a remote only. Encryption and message
   * manager are not set on this fragment.
   */
  private static final class CFP_PRF2_RegisterFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent {
    private final CFP_PRF2_RegisterFragmentSubcomponentImpl cFP_PRF2_RegisterFragmentSubcomponentImpl = this;
    private final DaggerCopiosusComponent copiosusComponent;
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PRF2_RegisterFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, RegisterFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    /**
     * A RegisterFragment member that expects encryption or a message manager would stay null,
     * because only the remote is injected beyond the base fields.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      RegisterFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Injects a LoginFragment with the base fields and a remote only, the same set as
   * RegisterFragment.
   */
  private static final class CFP_PLF2_LoginFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent {
    private final CFP_PLF2_LoginFragmentSubcomponentImpl cFP_PLF2_LoginFragmentSubcomponentImpl = this;
    private final DaggerCopiosusComponent copiosusComponent;
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PLF2_LoginFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, LoginFragment fragment) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Only the three base fields and the remote are set here. Any other injected member of
     * LoginFragment keeps its default value.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      LoginFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one LoginRegisterActivity. It owns the factory providers for the eight
   * fragment types that can be injected while attached to that activity, and it reuses the root
   * component's singletons for everything else.
   */
  private static final class LoginRegisterActivitySubcomponentImpl implements ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent {
    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory> chatOverviewFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory> chatDetailFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory> incomingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory> outgoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory> ongoingCallFragmentSubcomponentFactoryProvider;

    private Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory> errorFragmentSubcomponentFactoryProvider;

    /**
     * The root reference is assigned before initialize runs. The fragment providers created there
     * hand that root reference to every fragment factory.
     */
    private LoginRegisterActivitySubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivity arg) {
      this.copiosusComponent = copiosusComponent;
      initialize(arg);
    }

    /**
     * Builds the lookup map for this activity's injector, with 18 entries. The ten activity and
     * service factories come from the root component and the eight fragment factories from this
     * subcomponent. A type missing here cannot be injected through the dispatcher.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw Provider casts are needed because Java generics are invariant: a Provider of a
      // specific subcomponent factory is not a Provider of AndroidInjector.Factory<?>. The root's
      // fields are read when this map is built, not when the subcomponent is constructed.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(LoginRegisterActivity.class, (Provider) copiosusComponent.loginRegisterActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) copiosusComponent.chatActivitySubcomponentFactoryProvider).put(DeviceActivity.class, (Provider) copiosusComponent.deviceActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) copiosusComponent.settingsActivitySubcomponentFactoryProvider).put(FileChooserActivity.class, (Provider) copiosusComponent.fileChooserActivitySubcomponentFactoryProvider).put(BlockListActivity.class, (Provider) copiosusComponent.blockListActivitySubcomponentFactoryProvider).put(IncomingCallActivity.class, (Provider) copiosusComponent.incomingCallActivitySubcomponentFactoryProvider).put(OutgoingCallActivity.class, (Provider) copiosusComponent.outgoingCallActivitySubcomponentFactoryProvider).put(GroupUsersListActivity.class, (Provider) copiosusComponent.groupUsersListActivitySubcomponentFactoryProvider).put(CopiosusFirebaseMessagingService.class, (Provider) copiosusComponent.copiosusFirebaseMessagingServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider).put(ChatOverviewFragment.class, (Provider) chatOverviewFragmentSubcomponentFactoryProvider).put(ChatDetailFragment.class, (Provider) chatDetailFragmentSubcomponentFactoryProvider).put(IncomingCallFragment.class, (Provider) incomingCallFragmentSubcomponentFactoryProvider).put(OutgoingCallFragment.class, (Provider) outgoingCallFragmentSubcomponentFactoryProvider).put(OngoingCallFragment.class, (Provider) ongoingCallFragmentSubcomponentFactoryProvider).put(ErrorFragment.class, (Provider) errorFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new dispatcher and a new map are built on every call, so each injected
     * LoginRegisterActivity gets its own injector instance.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      // The second map is keyed by class name and is empty here, so lookups resolve only through
      // the Class keys above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The arg parameter is not read. Every get() below returns a new factory, and nothing is
     * cached between calls.
     */
    private void initialize(final LoginRegisterActivity arg) {
      this.loginFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory get(
            ) {
          return new CFP_PLF_LoginFragmentSubcomponentFactory(copiosusComponent, loginRegisterActivitySubcomponentImpl);
        }
      };
      this.registerFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory get(
            ) {
          return new CFP_PRF_RegisterFragmentSubcomponentFactory(copiosusComponent, loginRegisterActivitySubcomponentImpl);
        }
      };
      this.chatOverviewFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory get(
            ) {
          return new CFP_PCOF_ChatOverviewFragmentSubcomponentFactory(copiosusComponent, loginRegisterActivitySubcomponentImpl);
        }
      };
      this.chatDetailFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory get(
            ) {
          return new CFP_PCDF_ChatDetailFragmentSubcomponentFactory(copiosusComponent, loginRegisterActivitySubcomponentImpl);
        }
      };
      this.incomingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory get(
            ) {
          return new CFP_PICF_IncomingCallFragmentSubcomponentFactory(copiosusComponent, loginRegisterActivitySubcomponentImpl);
        }
      };
      this.outgoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory get(
            ) {
          // Outgoing and ongoing call factories share the CFP_POCF prefix. Only the suffix tells
          // them apart, so match the full class name when editing.
          return new CFP_POCF_OutgoingCallFragmentSubcomponentFactory(copiosusComponent, loginRegisterActivitySubcomponentImpl);
        }
      };
      this.ongoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory get(
            ) {
          return new CFP_POCF_OngoingCallFragmentSubcomponentFactory(copiosusComponent, loginRegisterActivitySubcomponentImpl);
        }
      };
      this.errorFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory>() {
        @Override
        public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory get(
            ) {
          return new CFP_PEF_ErrorFragmentSubcomponentFactory(copiosusComponent, loginRegisterActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(LoginRegisterActivity arg) {
      injectLoginRegisterActivity(arg);
    }

    /**
     * Base-class members are injected first, then the members declared on LoginRegisterActivity
     * itself.
     */
    private LoginRegisterActivity injectLoginRegisterActivity(LoginRegisterActivity instance) {
      BaseActivity_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseActivity_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      // Fragments hosted by this activity are injected through this dispatcher. That is how the
      // eight fragment factories bound in this subcomponent become reachable.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The database manager is set a second time on the subclass field through a separate get()
      // call. Both fields share one instance only if the root provider returns the same object on
      // each call.
      LoginRegisterActivity_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for a single OutgoingCallFragment. Injection reads only the root component's
   * providers.
   */
  private static final class CFP_POCF_OutgoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private final CFP_POCF_OutgoingCallFragmentSubcomponentImpl cFP_POCF_OutgoingCallFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is accepted but not stored. Only the two component references are
     * kept.
     */
    private CFP_POCF_OutgoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl,
        OutgoingCallFragment arg) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public void inject(OutgoingCallFragment arg) {
      injectOutgoingCallFragment(arg);
    }

    /**
     * The three base-fragment members come first, then the two fields declared on
     * OutgoingCallFragment. Remote and encryption are pulled from the root on every injection.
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
   * Subcomponent for a single OngoingCallFragment. It is wired the same way as the outgoing call
   * fragment, with the same five dependencies.
   */
  private static final class CFP_POCF_OngoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private final CFP_POCF_OngoingCallFragmentSubcomponentImpl cFP_POCF_OngoingCallFragmentSubcomponentImpl = this;

    private CFP_POCF_OngoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl,
        OngoingCallFragment arg) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public void inject(OngoingCallFragment arg) {
      injectOngoingCallFragment(arg);
    }

    /**
     * Base-fragment members come first, then the remote and encryption fields declared on
     * OngoingCallFragment.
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
   * Subcomponent for a single ErrorFragment.
   */
  private static final class CFP_PEF_ErrorFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private final CFP_PEF_ErrorFragmentSubcomponentImpl cFP_PEF_ErrorFragmentSubcomponentImpl = this;

    private CFP_PEF_ErrorFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl,
        ErrorFragment arg) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public void inject(ErrorFragment arg) {
      injectErrorFragment(arg);
    }

    /**
     * Only the base-fragment members are injected. ErrorFragment declares no extra injected fields
     * here, so remote and encryption stay unset on it.
     */
    private ErrorFragment injectErrorFragment(ErrorFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      return instance;
    }
  }

  /**
   * Injector for IncomingCallFragment when it is hosted under the login/register activity
   * subcomponent. It fills the base-fragment fields and then remote and encryption.
   */
  private static final class CFP_PICF_IncomingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent {
    private final CFP_PICF_IncomingCallFragmentSubcomponentImpl cFP_PICF_IncomingCallFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    /**
     * The fragment passed here is not stored. Only the parent graph references are kept, and the
     * fragment to fill arrives again through inject.
     */
    private CFP_PICF_IncomingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl,
        IncomingCallFragment incomingCallFragmentParam) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public void inject(IncomingCallFragment fragment) {
      injectIncomingCallFragment(fragment);
    }

    /**
     * Base-class fields are set before subclass fields, the usual superclass-first member order.
     * None of these calls reads another injected field, so each value is set independently. Every
     * get() runs once per injection, so whether two fragments share an instance depends on how
     * each provider is scoped.
     */
    private IncomingCallFragment injectIncomingCallFragment(IncomingCallFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      IncomingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      IncomingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      return instance;
    }
  }

  private static final class CFP_PCDF_ChatDetailFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent {
    private final CFP_PCDF_ChatDetailFragmentSubcomponentImpl cFP_PCDF_ChatDetailFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PCDF_ChatDetailFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl,
        ChatDetailFragment chatDetailFragmentParam) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChatDetailFragment fragment) {
      injectChatDetailFragment(fragment);
    }

    /**
     * ChatDetailFragment also receives the message manager, in addition to the fields
     * IncomingCallFragment gets.
     */
    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatDetailFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatDetailFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatDetailFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  private static final class CFP_PCOF_ChatOverviewFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent {
    private final CFP_PCOF_ChatOverviewFragmentSubcomponentImpl cFP_PCOF_ChatOverviewFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PCOF_ChatOverviewFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl,
        ChatOverviewFragment chatOverviewFragmentParam) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChatOverviewFragment fragment) {
      injectChatOverviewFragment(fragment);
    }

    /**
     * Same field set as ChatDetailFragment: base fields, then remote, encryption and message
     * manager.
     */
    private ChatOverviewFragment injectChatOverviewFragment(ChatOverviewFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatOverviewFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatOverviewFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatOverviewFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  private static final class CFP_PRF_RegisterFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent {
    private final CFP_PRF_RegisterFragmentSubcomponentImpl cFP_PRF_RegisterFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PRF_RegisterFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl,
        RegisterFragment registerFragmentParam) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    /**
     * RegisterFragment receives only the base fields and remote. It gets no encryption or message
     * manager from this graph.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      RegisterFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  private static final class CFP_PLF_LoginFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent {
    private final CFP_PLF_LoginFragmentSubcomponentImpl cFP_PLF_LoginFragmentSubcomponentImpl = this;

    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PLF_LoginFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl,
        LoginFragment loginFragmentParam) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * LoginFragment has the same narrow set as RegisterFragment: base fields plus remote.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      LoginFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  /**
   * Factories with the 9 suffix belong to the group-users-list activity subcomponent. They carry
   * that activity subcomponent along, so fragments created through them resolve under that
   * activity rather than the login/register one.
   */
  private static final class CFP_PEF9_ErrorFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    private CFP_PEF9_ErrorFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(ErrorFragment fragment) {
      // Rejects a null fragment with NullPointerException. The same check guards every fragment
      // factory below.
      Preconditions.checkNotNull(fragment);
      // The fragment is passed into the new subcomponent's constructor. A new subcomponent is
      // created per call, one per fragment instance.
      return new CFP_PEF9_ErrorFragmentSubcomponentImpl(copiosusComponent, groupUsersListActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Ongoing-call fragments are only reachable through the group-users-list activity in this graph.
   * No login/register variant of this factory appears here.
   */
  private static final class CFP_POCF9_OngoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    private CFP_POCF9_OngoingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(OngoingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_POCF9_OngoingCallFragmentSubcomponentImpl(copiosusComponent, groupUsersListActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Outgoing-call fragments, like ongoing-call ones, are only created under the group-users-list
   * activity subcomponent.
   */
  private static final class CFP_POCF9_OutgoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    private CFP_POCF9_OutgoingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(OutgoingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_POCF9_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, groupUsersListActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * IncomingCallFragment has two routes: this factory under the group-users-list activity and the
   * subcomponent under the login/register activity. A change to its injected fields has to be made
   * in both.
   */
  private static final class CFP_PICF9_IncomingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    private CFP_PICF9_IncomingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(IncomingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PICF9_IncomingCallFragmentSubcomponentImpl(copiosusComponent, groupUsersListActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChatDetailFragment is likewise wired under two activity subcomponents, so its field list
   * exists in two places.
   */
  private static final class CFP_PCDF9_ChatDetailFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    private CFP_PCDF9_ChatDetailFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(ChatDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PCDF9_ChatDetailFragmentSubcomponentImpl(copiosusComponent, groupUsersListActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChatOverviewFragment is wired under both activity subcomponents as well. Keep both field lists
   * in step.
   */
  private static final class CFP_PCOF9_ChatOverviewFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    private CFP_PCOF9_ChatOverviewFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(ChatOverviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PCOF9_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, groupUsersListActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * RegisterFragment can also be created under the group-users-list activity, not only under
   * login/register. Both paths must stay consistent.
   */
  private static final class CFP_PRF9_RegisterFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    private CFP_PRF9_RegisterFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(RegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PRF9_RegisterFragmentSubcomponentImpl(copiosusComponent, groupUsersListActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Builds login fragment subcomponents under a group users list activity subcomponent. Another
   * class below implements the same factory interface under the outgoing call activity, so the
   * factory chosen decides which activity's bindings a login fragment sees.
   */
  private static final class CFP_PLF9_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    /**
     * This parent is fixed at construction, and every fragment subcomponent made by this factory
     * shares it.
     */
    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    private CFP_PLF9_LoginFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment instance) {
      // A null fragment fails here with a NullPointerException before any subcomponent is built,
      // so no partly wired graph is ever returned.
      Preconditions.checkNotNull(instance);
      return new CFP_PLF9_LoginFragmentSubcomponentImpl(copiosusComponent, groupUsersListActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This factory and the ones down to the login factory are all tied to one outgoing call activity
   * subcomponent. Error, call, chat and register fragments shown in that activity therefore
   * resolve against the same activity graph.
   */
  private static final class CFP_PEF8_ErrorFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PEF8_ErrorFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment instance) {
      Preconditions.checkNotNull(instance);
      // Passes the root, the owning activity subcomponent and the fragment in that order. The impl
      // needs all three to reach bindings at each level.
      return new CFP_PEF8_ErrorFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The ongoing call fragment has one factory here and another under the incoming call activity.
   * Both implement the same interface and differ only in the parent they capture.
   */
  private static final class CFP_POCF8_OngoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_POCF8_OngoingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_POCF8_OngoingCallFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The outgoing call fragment can also appear under the incoming call activity, which has its own
   * factory further down. This one only ever yields a subcomponent parented by an outgoing call
   * activity.
   */
  private static final class CFP_POCF8_OutgoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_POCF8_OutgoingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_POCF8_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The incoming call fragment factory is bound to the outgoing call activity here. The parent is
   * whatever activity subcomponent created this factory, not the fragment's name.
   */
  private static final class CFP_PICF8_IncomingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PICF8_IncomingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PICF8_IncomingCallFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Chat detail fragments shown inside an outgoing call activity get their bindings through that
   * activity's subcomponent.
   */
  private static final class CFP_PCDF8_ChatDetailFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PCDF8_ChatDetailFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PCDF8_ChatDetailFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The chat overview fragment under the outgoing call activity. Its twin for the incoming call
   * activity follows later with the same shape.
   */
  private static final class CFP_PCOF8_ChatOverviewFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PCOF8_ChatOverviewFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PCOF8_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The register fragment under the outgoing call activity. The null check and argument order
   * match every other fragment factory here.
   */
  private static final class CFP_PRF8_RegisterFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PRF8_RegisterFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PRF8_RegisterFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This is the second login fragment factory, parented by the outgoing call activity rather than
   * the group users list activity. Merging the two would change which activity graph a login
   * fragment resolves against.
   */
  private static final class CFP_PLF8_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PLF8_LoginFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PLF8_LoginFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * From here on each factory captures an incoming call activity subcomponent. The set mirrors the
   * outgoing call group one-to-one: each fragment type has its own factory per parent activity.
   */
  private static final class CFP_PEF7_ErrorFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PEF7_ErrorFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment instance) {
      Preconditions.checkNotNull(instance);
      // The fragment is bound under the incoming call activity, so it sees that activity's
      // bindings and not the outgoing call ones.
      return new CFP_PEF7_ErrorFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Ongoing call fragment under the incoming call activity, the counterpart of the factory
   * parented by the outgoing call activity.
   */
  private static final class CFP_POCF7_OngoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_POCF7_OngoingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_POCF7_OngoingCallFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Outgoing call fragment hosted by an incoming call activity. The parent is set by the field,
   * not by the fragment's name.
   */
  private static final class CFP_POCF7_OutgoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_POCF7_OutgoingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_POCF7_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Incoming call fragment under the incoming call activity. It shares one parent with every other
   * factory in this group.
   */
  private static final class CFP_PICF7_IncomingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PICF7_IncomingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PICF7_IncomingCallFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Chat detail fragment under the incoming call activity. The same null rule applies before
   * construction.
   */
  private static final class CFP_PCDF7_ChatDetailFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PCDF7_ChatDetailFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PCDF7_ChatDetailFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Chat overview fragment under the incoming call activity. Its impl gets the root, this parent
   * and the fragment, in that order.
   */
  private static final class CFP_PCOF7_ChatOverviewFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PCOF7_ChatOverviewFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PCOF7_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Register fragment under the incoming call activity, the last of the fragment factories tied to
   * this parent.
   */
  private static final class CFP_PRF7_RegisterFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PRF7_RegisterFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PRF7_RegisterFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Builds LoginFragment subcomponents whose parent is an IncomingCallActivity subcomponent. Both
   * the root and that parent are kept so the child can draw bindings from either level.
   */
  private static final class CFP_PLF7_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    /**
     * Private, so only this component creates the factory. The parent subcomponent is fixed here,
     * and every fragment subcomponent made by this factory shares that same parent.
     */
    private CFP_PLF7_LoginFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment loginFragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent is built,
      // instead of surfacing later during injection.
      Preconditions.checkNotNull(loginFragment);
      return new CFP_PLF7_LoginFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, loginFragment);
    }
  }

  /**
   * First of the fragment factories bound to a BlockListActivity subcomponent. Each fragment type
   * here has a twin under FileChooserActivity. Choosing a factory therefore chooses which parent's
   * bindings the fragment can see.
   */
  private static final class CFP_PEF6_ErrorFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PEF6_ErrorFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment errorFragment) {
      Preconditions.checkNotNull(errorFragment);
      // The fragment instance is captured inside the new subcomponent, so each subcomponent serves
      // one fragment only. A fresh one is built on every call, and nothing is cached between
      // calls.
      return new CFP_PEF6_ErrorFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, errorFragment);
    }
  }

  private static final class CFP_POCF6_OngoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_POCF6_OngoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment ongoingCallFragment) {
      Preconditions.checkNotNull(ongoingCallFragment);
      return new CFP_POCF6_OngoingCallFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, ongoingCallFragment);
    }
  }

  private static final class CFP_POCF6_OutgoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_POCF6_OutgoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment outgoingCallFragment) {
      Preconditions.checkNotNull(outgoingCallFragment);
      return new CFP_POCF6_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, outgoingCallFragment);
    }
  }

  private static final class CFP_PICF6_IncomingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PICF6_IncomingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment incomingCallFragment) {
      Preconditions.checkNotNull(incomingCallFragment);
      return new CFP_PICF6_IncomingCallFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, incomingCallFragment);
    }
  }

  private static final class CFP_PCDF6_ChatDetailFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PCDF6_ChatDetailFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment chatDetailFragment) {
      Preconditions.checkNotNull(chatDetailFragment);
      return new CFP_PCDF6_ChatDetailFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, chatDetailFragment);
    }
  }

  private static final class CFP_PCOF6_ChatOverviewFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PCOF6_ChatOverviewFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment chatOverviewFragment) {
      Preconditions.checkNotNull(chatOverviewFragment);
      return new CFP_PCOF6_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, chatOverviewFragment);
    }
  }

  private static final class CFP_PRF6_RegisterFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PRF6_RegisterFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment registerFragment) {
      Preconditions.checkNotNull(registerFragment);
      return new CFP_PRF6_RegisterFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, registerFragment);
    }
  }

  /**
   * Second LoginFragment factory in this component. Unlike the one bound to IncomingCallActivity,
   * it passes a BlockListActivity subcomponent as parent, so the two are not interchangeable.
   */
  private static final class CFP_PLF6_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PLF6_LoginFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment loginFragment) {
      Preconditions.checkNotNull(loginFragment);
      return new CFP_PLF6_LoginFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, loginFragment);
    }
  }

  /**
   * Start of the factories bound to a FileChooserActivity subcomponent. They mirror the
   * BlockListActivity set one for one and differ only in the parent they pass on to the
   * subcomponent.
   */
  private static final class CFP_PEF5_ErrorFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PEF5_ErrorFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment errorFragment) {
      Preconditions.checkNotNull(errorFragment);
      return new CFP_PEF5_ErrorFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, errorFragment);
    }
  }

  private static final class CFP_POCF5_OngoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_POCF5_OngoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment ongoingCallFragment) {
      Preconditions.checkNotNull(ongoingCallFragment);
      return new CFP_POCF5_OngoingCallFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, ongoingCallFragment);
    }
  }

  private static final class CFP_POCF5_OutgoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_POCF5_OutgoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment outgoingCallFragment) {
      Preconditions.checkNotNull(outgoingCallFragment);
      return new CFP_POCF5_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, outgoingCallFragment);
    }
  }

  private static final class CFP_PICF5_IncomingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PICF5_IncomingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment incomingCallFragment) {
      Preconditions.checkNotNull(incomingCallFragment);
      return new CFP_PICF5_IncomingCallFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, incomingCallFragment);
    }
  }

  private static final class CFP_PCDF5_ChatDetailFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PCDF5_ChatDetailFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment chatDetailFragment) {
      Preconditions.checkNotNull(chatDetailFragment);
      return new CFP_PCDF5_ChatDetailFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, chatDetailFragment);
    }
  }

  private static final class CFP_PCOF5_ChatOverviewFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PCOF5_ChatOverviewFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment chatOverviewFragment) {
      Preconditions.checkNotNull(chatOverviewFragment);
      return new CFP_PCOF5_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, chatOverviewFragment);
    }
  }

  private static final class CFP_PRF5_RegisterFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PRF5_RegisterFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment registerFragment) {
      Preconditions.checkNotNull(registerFragment);
      return new CFP_PRF5_RegisterFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, registerFragment);
    }
  }

  /**
   * LoginFragment is the one fragment type in this component with three factories. There is one
   * for each parent: IncomingCallActivity, BlockListActivity and FileChooserActivity.
   */
  private static final class CFP_PLF5_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PLF5_LoginFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment loginFragment) {
      Preconditions.checkNotNull(loginFragment);
      return new CFP_PLF5_LoginFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, loginFragment);
    }
  }

  /**
   * Creates one ChatActivity subcomponent per create() call. It does not cache, so each activity
   * instance gets its own subcomponent over the shared root.
   */
  private static final class ChatActivitySubcomponentFactory
      implements ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private ChatActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent create(ChatActivity activity) {
      // A null activity fails here with a NullPointerException instead of surfacing later during
      // injection.
      Preconditions.checkNotNull(activity);
      return new ChatActivitySubcomponentImpl(copiosusComponent, activity);
    }
  }

  /**
   * Same contract as the ChatActivity factory, but for LoginRegisterActivity. Fragment
   * subcomponents made under it see that activity's bindings.
   */
  private static final class LoginRegisterActivitySubcomponentFactory
      implements ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private LoginRegisterActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent create(
        LoginRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginRegisterActivitySubcomponentImpl(copiosusComponent, activity);
    }
  }

  /**
   * The fragment factories without the "2" suffix belong to a LoginRegisterActivity subcomponent.
   * The "2" variants further down implement the same interfaces for a ChatActivity subcomponent.
   * The parent captured in the constructor decides which activity-scoped bindings a fragment
   * receives.
   */
  private static final class CFP_PCOF_ChatOverviewFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    /**
     * Parent activity subcomponent. It is passed on to every fragment subcomponent created here,
     * so the fragment resolves through this activity and then the root.
     */
    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PCOF_ChatOverviewFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment fragment) {
      // Null fragments are rejected before any subcomponent is built. The same rule holds in every
      // fragment factory below.
      Preconditions.checkNotNull(fragment);
      // A new subcomponent is created for each fragment instance. Nothing is reused across calls.
      return new CFP_PCOF_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChatDetailFragment under LoginRegisterActivity. It follows the same parent-capturing pattern
   * as the overview factory above.
   */
  private static final class CFP_PCDF_ChatDetailFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PCDF_ChatDetailFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PCDF_ChatDetailFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * IncomingCallFragment under LoginRegisterActivity.
   */
  private static final class CFP_PICF_IncomingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PICF_IncomingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PICF_IncomingCallFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * The CFP_POCF prefix is shared with the OngoingCallFragment factory below. Only the full class
   * name tells them apart; this one builds OutgoingCallFragment subcomponents.
   */
  private static final class CFP_POCF_OutgoingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_POCF_OutgoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_POCF_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Same CFP_POCF prefix as the OutgoingCallFragment factory above. This one builds
   * OngoingCallFragment subcomponents.
   */
  private static final class CFP_POCF_OngoingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_POCF_OngoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_POCF_OngoingCallFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ErrorFragment under LoginRegisterActivity.
   */
  private static final class CFP_PEF_ErrorFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PEF_ErrorFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PEF_ErrorFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * RegisterFragment under LoginRegisterActivity.
   */
  private static final class CFP_PRF_RegisterFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PRF_RegisterFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PRF_RegisterFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * LoginFragment under LoginRegisterActivity.
   */
  private static final class CFP_PLF_LoginFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PLF_LoginFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PLF_LoginFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * From here on, each fragment factory is tied to a ChatActivity subcomponent. A fragment type
   * listed in both sets can be injected whichever of the two activities hosts it. Changing a
   * binding in only one activity affects fragments of that activity alone.
   */
  private static final class CFP_PCOF2_ChatOverviewFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    /**
     * Parent ChatActivity subcomponent. It is passed on unchanged so the fragment resolves through
     * ChatActivity's bindings, not LoginRegisterActivity's.
     */
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PCOF2_ChatOverviewFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // One new subcomponent per fragment instance, as in the LoginRegisterActivity variant.
      return new CFP_PCOF2_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChatDetailFragment under ChatActivity.
   */
  private static final class CFP_PCDF2_ChatDetailFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PCDF2_ChatDetailFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PCDF2_ChatDetailFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * IncomingCallFragment under ChatActivity.
   */
  private static final class CFP_PICF2_IncomingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PICF2_IncomingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PICF2_IncomingCallFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Shares the CFP_POCF2 prefix with the OngoingCallFragment factory below. This one builds
   * OutgoingCallFragment subcomponents.
   */
  private static final class CFP_POCF2_OutgoingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_POCF2_OutgoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_POCF2_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Shares the CFP_POCF2 prefix with the OutgoingCallFragment factory above. This one builds
   * OngoingCallFragment subcomponents.
   */
  private static final class CFP_POCF2_OngoingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_POCF2_OngoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_POCF2_OngoingCallFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ErrorFragment under ChatActivity.
   */
  private static final class CFP_PEF2_ErrorFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PEF2_ErrorFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PEF2_ErrorFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * RegisterFragment under ChatActivity. The same fragment type is also injectable under
   * LoginRegisterActivity, so both parents must be able to satisfy its dependencies.
   */
  private static final class CFP_PRF2_RegisterFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PRF2_RegisterFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PRF2_RegisterFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * LoginFragment under ChatActivity. As with RegisterFragment, any dependency added to it must be
   * resolvable from both activity subcomponents.
   */
  private static final class CFP_PLF2_LoginFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PLF2_LoginFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PLF2_LoginFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  private static final class CFP_PEF4_ErrorFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private CFP_PEF4_ErrorFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment errorFragment) {
      Preconditions.checkNotNull(errorFragment);
      return new CFP_PEF4_ErrorFragmentSubcomponentImpl(copiosusComponent, settingsActivitySubcomponentImpl, errorFragment);
    }
  }

  private static final class CFP_POCF4_OngoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private CFP_POCF4_OngoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment ongoingCallFragment) {
      Preconditions.checkNotNull(ongoingCallFragment);
      return new CFP_POCF4_OngoingCallFragmentSubcomponentImpl(copiosusComponent, settingsActivitySubcomponentImpl, ongoingCallFragment);
    }
  }

  private static final class CFP_POCF4_OutgoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private CFP_POCF4_OutgoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment outgoingCallFragment) {
      Preconditions.checkNotNull(outgoingCallFragment);
      return new CFP_POCF4_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, settingsActivitySubcomponentImpl, outgoingCallFragment);
    }
  }

  private static final class CFP_PICF4_IncomingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private CFP_PICF4_IncomingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment incomingCallFragment) {
      Preconditions.checkNotNull(incomingCallFragment);
      return new CFP_PICF4_IncomingCallFragmentSubcomponentImpl(copiosusComponent, settingsActivitySubcomponentImpl, incomingCallFragment);
    }
  }

  private static final class CFP_PCDF4_ChatDetailFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private CFP_PCDF4_ChatDetailFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment chatDetailFragment) {
      Preconditions.checkNotNull(chatDetailFragment);
      return new CFP_PCDF4_ChatDetailFragmentSubcomponentImpl(copiosusComponent, settingsActivitySubcomponentImpl, chatDetailFragment);
    }
  }

  private static final class CFP_PCOF4_ChatOverviewFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private CFP_PCOF4_ChatOverviewFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment chatOverviewFragment) {
      Preconditions.checkNotNull(chatOverviewFragment);
      return new CFP_PCOF4_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, settingsActivitySubcomponentImpl, chatOverviewFragment);
    }
  }

  private static final class CFP_PRF4_RegisterFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private CFP_PRF4_RegisterFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment registerFragment) {
      Preconditions.checkNotNull(registerFragment);
      return new CFP_PRF4_RegisterFragmentSubcomponentImpl(copiosusComponent, settingsActivitySubcomponentImpl, registerFragment);
    }
  }

  private static final class CFP_PLF4_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private CFP_PLF4_LoginFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment loginFragment) {
      Preconditions.checkNotNull(loginFragment);
      return new CFP_PLF4_LoginFragmentSubcomponentImpl(copiosusComponent, settingsActivitySubcomponentImpl, loginFragment);
    }
  }

  private static final class CFP_PEF3_ErrorFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_PEF3_ErrorFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment errorFragment) {
      Preconditions.checkNotNull(errorFragment);
      return new CFP_PEF3_ErrorFragmentSubcomponentImpl(copiosusComponent, deviceActivitySubcomponentImpl, errorFragment);
    }
  }

  private static final class CFP_POCF3_OngoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_POCF3_OngoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment ongoingCallFragment) {
      Preconditions.checkNotNull(ongoingCallFragment);
      return new CFP_POCF3_OngoingCallFragmentSubcomponentImpl(copiosusComponent, deviceActivitySubcomponentImpl, ongoingCallFragment);
    }
  }

  private static final class CFP_POCF3_OutgoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_POCF3_OutgoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment outgoingCallFragment) {
      Preconditions.checkNotNull(outgoingCallFragment);
      return new CFP_POCF3_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, deviceActivitySubcomponentImpl, outgoingCallFragment);
    }
  }

  private static final class CFP_PICF3_IncomingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_PICF3_IncomingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment incomingCallFragment) {
      Preconditions.checkNotNull(incomingCallFragment);
      return new CFP_PICF3_IncomingCallFragmentSubcomponentImpl(copiosusComponent, deviceActivitySubcomponentImpl, incomingCallFragment);
    }
  }

  private static final class CFP_PCDF3_ChatDetailFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_PCDF3_ChatDetailFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment chatDetailFragment) {
      Preconditions.checkNotNull(chatDetailFragment);
      return new CFP_PCDF3_ChatDetailFragmentSubcomponentImpl(copiosusComponent, deviceActivitySubcomponentImpl, chatDetailFragment);
    }
  }

  private static final class CFP_PCOF3_ChatOverviewFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_PCOF3_ChatOverviewFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment chatOverviewFragment) {
      Preconditions.checkNotNull(chatOverviewFragment);
      return new CFP_PCOF3_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, deviceActivitySubcomponentImpl, chatOverviewFragment);
    }
  }

  private static final class CFP_PRF3_RegisterFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_PRF3_RegisterFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment registerFragment) {
      Preconditions.checkNotNull(registerFragment);
      return new CFP_PRF3_RegisterFragmentSubcomponentImpl(copiosusComponent, deviceActivitySubcomponentImpl, registerFragment);
    }
  }

  private static final class CFP_PLF3_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

    private CFP_PLF3_LoginFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment loginFragment) {
      Preconditions.checkNotNull(loginFragment);
      return new CFP_PLF3_LoginFragmentSubcomponentImpl(copiosusComponent, deviceActivitySubcomponentImpl, loginFragment);
    }
  }
}
