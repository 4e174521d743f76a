package dorberix.copiosus;

import com.google.gson.Gson;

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
import dorberix.copiosus.frontend.fragment.IncomingCallFragment;
import dorberix.copiosus.frontend.fragment.IncomingCallFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.LoginFragment;
import dorberix.copiosus.frontend.fragment.LoginFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment;
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.RegisterFragment;
import dorberix.copiosus.frontend.fragment.RegisterFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatDetailFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatOverviewFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideIncomingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideLoginFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideOutgoingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideRegisterFragment;

/**
 * Generated component. The nested subcomponent implementations inject
 * dependencies into the fragments.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * Every fragment subcomponent reads these six providers through the outer component, so a
   * provider still null when inject runs throws a NullPointerException at its get() call.
   */
  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  private Provider<IMessageManager> provideMessageManagerProvider;

  private Provider<IRemote> provideRemoteProvider;

  private final DaggerCopiosusComponent copiosusComponent = this;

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
}
