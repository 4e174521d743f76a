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
import dorberix.copiosus.frontend.activity.BlockListActivity_MembersInjector;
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
 * Root object graph. It holds app-wide providers (database, Gson, key manager, remote, encryption)
 * and the factory providers for each activity and service subcomponent. Nested static
 * subcomponents read these fields through an explicit reference to this instance.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * Provider fields are not final because they are assigned after construction. Code that reads
   * them, such as the map in BlockListActivitySubcomponentImpl, must run only after they are set.
   */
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

  private Provider<ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent.Factory>
      copiosusFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  private final DaggerCopiosusComponent copiosusComponent = this;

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

}
