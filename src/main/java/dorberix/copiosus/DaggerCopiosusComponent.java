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
}
