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
 * Root component implementation. It owns one provider per shared dependency, and hands itself to
 * each fragment subcomponent so they resolve those dependencies from this single graph.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * These providers are read by every fragment subcomponent below through the parent reference,
   * with no null check. All of them must be assigned before any fragment is injected, or the first
   * get() throws a NullPointerException.
   */
  private Provider<IDatabaseManager> provideDatabaseManagerProvider;
  private Provider<IEncryption> provideEncryptionProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<IKeyManager> provideKeyManagerProvider;
  private Provider<IMessageManager> provideMessageManagerProvider;
  private Provider<IRemote> provideRemoteProvider;
  private final DaggerCopiosusComponent copiosusComponent = this;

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
}
