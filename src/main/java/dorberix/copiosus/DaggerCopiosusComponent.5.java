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
 * Fragment subcomponents and their member injection logic, which fill fragments
 * with the shared key manager, database manager, serializer, remote, encryption
 * and message manager objects taken from the component's providers.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  private final DaggerCopiosusComponent copiosusComponent = this;

  /**
   * These provider fields are not final, and every fragment subcomponent reads them through the
   * outer instance. An inject call made while one of them is still null throws a
   * NullPointerException at its get() call.
   */
  private Provider<IKeyManager> provideKeyManagerProvider;

  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  private Provider<IMessageManager> provideMessageManagerProvider;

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
}
