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
import dorberix.copiosus.frontend.fragment.RegisterFragment;
import dorberix.copiosus.frontend.fragment.RegisterFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatDetailFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatOverviewFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideIncomingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideLoginFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideRegisterFragment;

/**
 * Fragment subcomponent implementations that inject dependencies into the fragments
 * hosted by the device activity.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * The component keeps one provider per dependency. Each fragment subcomponent below reads these
   * fields through its parent reference rather than holding its own copies, so a change to a
   * binding here reaches all five fragments.
   */
  private Provider<IMessageManager> provideMessageManagerProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  private final DaggerCopiosusComponent copiosusComponent = this;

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
}
