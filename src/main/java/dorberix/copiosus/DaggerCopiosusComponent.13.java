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
 * Root component holding one provider per shared dependency. Each fragment subcomponent below
 * pulls its members from these same providers, so a change here affects every fragment at once.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<IKeyManager> provideKeyManagerProvider;

  private Provider<IDatabaseManager> provideDatabaseManagerProvider;

  private Provider<IRemote> provideRemoteProvider;

  private Provider<IEncryption> provideEncryptionProvider;

  /**
   * These provider fields are not final and every nested subcomponent reads them through
   * copiosusComponent. They must all be assigned before the first inject call, since an unassigned
   * one throws NullPointerException at its get().
   */
  private Provider<IMessageManager> provideMessageManagerProvider;

  private final DaggerCopiosusComponent copiosusComponent = this;

  /**
   * A static nested class has no implicit outer instance, so it reaches the parent providers only
   * through the copiosusComponent reference passed to the constructor.
   */
  private static final class CFP_PCOF4_ChatOverviewFragmentSubcomponentImpl
      implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent {
    private final CFP_PCOF4_ChatOverviewFragmentSubcomponentImpl cFP_PCOF4_ChatOverviewFragmentSubcomponentImpl =
        this;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private final DaggerCopiosusComponent copiosusComponent;

    /**
     * The fragment argument is not stored. Members are filled in later by inject, on whatever
     * instance is passed there.
     */
    private CFP_PCOF4_ChatOverviewFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, ChatOverviewFragment chatOverviewFragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;

    }

    @Override
    public void inject(ChatOverviewFragment chatOverviewFragment) {
      // The fragment must already exist; injection only sets its fields and never constructs one.
      // The instance returned by the helper is discarded.
      injectChatOverviewFragment(chatOverviewFragment);
    }

    private ChatOverviewFragment injectChatOverviewFragment(ChatOverviewFragment instance) {
      // Base-class fields are set first, then the ones declared by ChatOverviewFragment. Keep this
      // order when adding members so inherited dependencies are in place before subclass ones.
      // Every get() runs once per injection; whether two fragments share an instance depends on
      // how each provider was built.
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatOverviewFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatOverviewFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatOverviewFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  private static final class CFP_PCDF4_ChatDetailFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent {
    private final CFP_PCDF4_ChatDetailFragmentSubcomponentImpl cFP_PCDF4_ChatDetailFragmentSubcomponentImpl =
        this;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private final DaggerCopiosusComponent copiosusComponent;

    private CFP_PCDF4_ChatDetailFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, ChatDetailFragment chatDetailFragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;

    }

    @Override
    public void inject(ChatDetailFragment chatDetailFragment) {
      injectChatDetailFragment(chatDetailFragment);
    }

    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      // Same order as the overview fragment: base members first, then ChatDetailFragment's own
      // remote, encryption and message manager.
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      ChatDetailFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      ChatDetailFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
      ChatDetailFragment_MembersInjector.injectMessageManager(instance, copiosusComponent.provideMessageManagerProvider.get());
      return instance;
    }
  }

  private static final class CFP_PRF4_RegisterFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent {
    private final CFP_PRF4_RegisterFragmentSubcomponentImpl cFP_PRF4_RegisterFragmentSubcomponentImpl =
        this;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private final DaggerCopiosusComponent copiosusComponent;

    private CFP_PRF4_RegisterFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, RegisterFragment registerFragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;

    }

    @Override
    public void inject(RegisterFragment registerFragment) {
      injectRegisterFragment(registerFragment);
    }

    /**
     * Registration gets only the remote on top of the base members. No encryption or message
     * manager is set on this fragment, so it must not rely on them.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      RegisterFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  private static final class CFP_PLF4_LoginFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent {
    private final CFP_PLF4_LoginFragmentSubcomponentImpl cFP_PLF4_LoginFragmentSubcomponentImpl =
        this;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private final DaggerCopiosusComponent copiosusComponent;

    private CFP_PLF4_LoginFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, LoginFragment loginFragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;

    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    /**
     * Like registration, login receives only the remote beyond the base members.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
      BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
      LoginFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
      return instance;
    }
  }

  private static final class CFP_PICF4_IncomingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent {
    private final CFP_PICF4_IncomingCallFragmentSubcomponentImpl cFP_PICF4_IncomingCallFragmentSubcomponentImpl =
        this;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private final DaggerCopiosusComponent copiosusComponent;

    private CFP_PICF4_IncomingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent, SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl, IncomingCallFragment incomingCallFragment) {
      this.copiosusComponent = copiosusComponent;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;

    }

    @Override
    public void inject(IncomingCallFragment incomingCallFragment) {
      injectIncomingCallFragment(incomingCallFragment);
    }

    /**
     * Incoming calls get encryption but no message manager, unlike the two chat fragments.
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
