package dorberix.copiosus;

import android.app.Application;
import dagger.internal.Preconditions;

import dorberix.copiosus.backend.BackendModule;
import dorberix.copiosus.common.encryption.EncryptionModule;
import dorberix.copiosus.common.manager.ManagerModule;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideChatActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideLoginRegisterActivity;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;
import dorberix.copiosus.frontend.fragment.ErrorFragment;
import dorberix.copiosus.frontend.fragment.IncomingCallFragment;
import dorberix.copiosus.frontend.fragment.LoginFragment;
import dorberix.copiosus.frontend.fragment.OngoingCallFragment;
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment;
import dorberix.copiosus.frontend.fragment.RegisterFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatDetailFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatOverviewFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideErrorFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideIncomingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideLoginFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideOngoingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideOutgoingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideRegisterFragment;
import dorberix.copiosus.service.di.ServiceModule;

/**
 * Root of the object graph, built only through its Builder. Every nested factory below keeps a
 * reference back to this instance, so all activity and fragment subcomponents share the same root
 * bindings.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * Self-reference handed to the static nested factories. Being static, they cannot reach the
   * enclosing instance implicitly.
   */
  private final DaggerCopiosusComponent copiosusComponent = this;

  /**
   * The only way to obtain a component. The Application is the single required input; every module
   * is created internally.
   */
  private static final class Builder implements CopiosusComponent.Builder {
    private Application application;

    @Override
    public DaggerCopiosusComponent.Builder application(Application application) {
      // Rejects null at the point of the call with a NullPointerException. A later build() would
      // otherwise only report that the value was never set.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public CopiosusComponent build() {
      // Throws IllegalStateException if application(...) was never called. The component cannot be
      // built without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates fresh module instances, so two components never share module state.
      // Arguments bind by position, so this order must match the constructor's parameter order.
      return new DaggerCopiosusComponent(
          new CopiosusModule(),
          new EncryptionModule(),
          new ManagerModule(),
          new BackendModule(),
          new ServiceModule(),
          application);
    }
  }

  /**
   * Creates one ChatActivity subcomponent per create() call. It does not cache, so each activity
   * instance gets its own subcomponent over the shared root.
   */
  private static final class ChatActivitySubcomponentFactory
      implements ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private ChatActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent create(ChatActivity activity) {
      // A null activity fails here with a NullPointerException instead of surfacing later during
      // injection.
      Preconditions.checkNotNull(activity);
      return new ChatActivitySubcomponentImpl(copiosusComponent, activity);
    }
  }

  /**
   * Same contract as the ChatActivity factory, but for LoginRegisterActivity. Fragment
   * subcomponents made under it see that activity's bindings.
   */
  private static final class LoginRegisterActivitySubcomponentFactory
      implements ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private LoginRegisterActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent create(
        LoginRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginRegisterActivitySubcomponentImpl(copiosusComponent, activity);
    }
  }

  /**
   * The fragment factories without the "2" suffix belong to a LoginRegisterActivity subcomponent.
   * The "2" variants further down implement the same interfaces for a ChatActivity subcomponent.
   * The parent captured in the constructor decides which activity-scoped bindings a fragment
   * receives.
   */
  private static final class CFP_PCOF_ChatOverviewFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    /**
     * Parent activity subcomponent. It is passed on to every fragment subcomponent created here,
     * so the fragment resolves through this activity and then the root.
     */
    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PCOF_ChatOverviewFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment fragment) {
      // Null fragments are rejected before any subcomponent is built. The same rule holds in every
      // fragment factory below.
      Preconditions.checkNotNull(fragment);
      // A new subcomponent is created for each fragment instance. Nothing is reused across calls.
      return new CFP_PCOF_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChatDetailFragment under LoginRegisterActivity. It follows the same parent-capturing pattern
   * as the overview factory above.
   */
  private static final class CFP_PCDF_ChatDetailFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PCDF_ChatDetailFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PCDF_ChatDetailFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * IncomingCallFragment under LoginRegisterActivity.
   */
  private static final class CFP_PICF_IncomingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PICF_IncomingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PICF_IncomingCallFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * The CFP_POCF prefix is shared with the OngoingCallFragment factory below. Only the full class
   * name tells them apart; this one builds OutgoingCallFragment subcomponents.
   */
  private static final class CFP_POCF_OutgoingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_POCF_OutgoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_POCF_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Same CFP_POCF prefix as the OutgoingCallFragment factory above. This one builds
   * OngoingCallFragment subcomponents.
   */
  private static final class CFP_POCF_OngoingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_POCF_OngoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_POCF_OngoingCallFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ErrorFragment under LoginRegisterActivity.
   */
  private static final class CFP_PEF_ErrorFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PEF_ErrorFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PEF_ErrorFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * RegisterFragment under LoginRegisterActivity.
   */
  private static final class CFP_PRF_RegisterFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PRF_RegisterFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PRF_RegisterFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * LoginFragment under LoginRegisterActivity.
   */
  private static final class CFP_PLF_LoginFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl;

    private CFP_PLF_LoginFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        LoginRegisterActivitySubcomponentImpl loginRegisterActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.loginRegisterActivitySubcomponentImpl = loginRegisterActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PLF_LoginFragmentSubcomponentImpl(copiosusComponent, loginRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * From here on, each fragment factory is tied to a ChatActivity subcomponent. A fragment type
   * listed in both sets can be injected whichever of the two activities hosts it. Changing a
   * binding in only one activity affects fragments of that activity alone.
   */
  private static final class CFP_PCOF2_ChatOverviewFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    /**
     * Parent ChatActivity subcomponent. It is passed on unchanged so the fragment resolves through
     * ChatActivity's bindings, not LoginRegisterActivity's.
     */
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PCOF2_ChatOverviewFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // One new subcomponent per fragment instance, as in the LoginRegisterActivity variant.
      return new CFP_PCOF2_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChatDetailFragment under ChatActivity.
   */
  private static final class CFP_PCDF2_ChatDetailFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PCDF2_ChatDetailFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PCDF2_ChatDetailFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * IncomingCallFragment under ChatActivity.
   */
  private static final class CFP_PICF2_IncomingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PICF2_IncomingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PICF2_IncomingCallFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Shares the CFP_POCF2 prefix with the OngoingCallFragment factory below. This one builds
   * OutgoingCallFragment subcomponents.
   */
  private static final class CFP_POCF2_OutgoingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_POCF2_OutgoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_POCF2_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Shares the CFP_POCF2 prefix with the OutgoingCallFragment factory above. This one builds
   * OngoingCallFragment subcomponents.
   */
  private static final class CFP_POCF2_OngoingCallFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_POCF2_OngoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_POCF2_OngoingCallFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ErrorFragment under ChatActivity.
   */
  private static final class CFP_PEF2_ErrorFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PEF2_ErrorFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PEF2_ErrorFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * RegisterFragment under ChatActivity. The same fragment type is also injectable under
   * LoginRegisterActivity, so both parents must be able to satisfy its dependencies.
   */
  private static final class CFP_PRF2_RegisterFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PRF2_RegisterFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PRF2_RegisterFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * LoginFragment under ChatActivity. As with RegisterFragment, any dependency added to it must be
   * resolvable from both activity subcomponents.
   */
  private static final class CFP_PLF2_LoginFragmentSubcomponentFactory
      implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CFP_PLF2_LoginFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CFP_PLF2_LoginFragmentSubcomponentImpl(copiosusComponent, chatActivitySubcomponentImpl, fragment);
    }
  }
}
