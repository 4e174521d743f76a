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
 * Holds the app-wide providers and builds one injector per fragment type. Every fragment injector
 * reads the provider fields below when it injects, not when it is constructed.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * These provider fields are not final and must be set before any fragment is injected. A null
   * field throws NullPointerException at the first get() that reaches it.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<IMessageManager> provideMessageManagerProvider;

  /**
   * Passed to each fragment injector so that it can reach the provider fields above.
   */
  private final DaggerCopiosusComponent copiosusComponent = this;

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
}
