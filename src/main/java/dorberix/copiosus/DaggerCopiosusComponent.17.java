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
 * Holds the fragment subcomponent implementations that inject dependencies into the
 * incoming call, chat detail, chat overview, register and login fragments.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * These providers are read only when a fragment is injected, not when a subcomponent is built,
   * so they must be assigned before the first inject call. One still null at that point fails with
   * a NullPointerException on its first get().
   */
  private Provider<IDatabaseManager> provideDatabaseManagerProvider;
  private Provider<IEncryption> provideEncryptionProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<IKeyManager> provideKeyManagerProvider;
  private Provider<IMessageManager> provideMessageManagerProvider;
  private Provider<IRemote> provideRemoteProvider;
  /**
   * Gives the nested subcomponents a named handle on this component, since static nested classes
   * have no implicit outer instance.
   */
  private final DaggerCopiosusComponent copiosusComponent = this;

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
}
