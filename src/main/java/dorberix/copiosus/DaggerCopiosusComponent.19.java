package dorberix.copiosus;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.encryption.IKeyManager;
import dorberix.copiosus.common.manager.IMessageManager;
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
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment;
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
import dorberix.copiosus.service.di.ServiceBuilder_ProvideCopiosusFirebaseMessagingService;

/**
 * Root object graph for the app. It owns one provider per shared dependency. Every nested
 * subcomponent and factory keeps a reference back to this instance and reads these providers
 * directly instead of holding its own copies.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * The provider fields are not final and have no initializer, so they stay null until assigned.
   * Injectors dereference them when inject runs, not when a subcomponent is built, so they must be
   * set before any fragment or service is injected.
   */
  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  private Provider<IMessageManager> provideMessageManagerProvider;

  private Provider<IRemote> provideRemoteProvider;

  /**
   * This instance is handed to every nested subcomponent and factory, which is how they reach the
   * provider fields above.
   */
  private final DaggerCopiosusComponent copiosusComponent = this;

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
   * Builds the messaging-service subcomponent straight off the root graph. Unlike the fragment
   * factories, it is not tied to an activity subcomponent, so the service can be injected without
   * any activity existing.
   */
  private static final class CopiosusFirebaseMessagingServiceSubcomponentFactory implements ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private CopiosusFirebaseMessagingServiceSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent create(
        CopiosusFirebaseMessagingService service) {
      // A null service fails here with NullPointerException, before any subcomponent is created.
      // That makes the failure surface at creation rather than later during inject.
      Preconditions.checkNotNull(service);
      // Each call returns a new subcomponent bound to the given service, so nothing built here is
      // shared between two create calls.
      return new CopiosusFirebaseMessagingServiceSubcomponentImpl(copiosusComponent, service);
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
}
