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

/*
 * Builds the fragment subcomponents and injects dependencies into the incoming call,
 * chat detail, chat overview, register and login fragments.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * All five fragment subcomponents read these providers through the enclosing component, so every
   * fragment draws its dependencies from one shared set. Whether a get() call returns a shared or
   * a fresh object depends on how each provider was built.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<dorberix.copiosus.common.encryption.IEncryption>provideEncryptionProvider;

  private Provider<dorberix.copiosus.common.encryption.IKeyManager>provideKeyManagerProvider;

  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<IMessageManager> provideMessageManagerProvider;

  private final DaggerCopiosusComponent copiosusComponent = this;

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
}
