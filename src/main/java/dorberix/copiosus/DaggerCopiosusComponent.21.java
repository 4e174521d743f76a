package dorberix.copiosus;

import dagger.internal.Preconditions;
import dorberix.copiosus.frontend.activity.BlockListActivity;
import dorberix.copiosus.frontend.activity.IncomingCallActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideBlockListActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideIncomingCallActivity;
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

/**
 * Root of the injection graph behind CopiosusComponent. Activity subcomponent factories hang
 * directly off this object. Every fragment subcomponent factory is tied to exactly one activity
 * subcomponent, so the same fragment type gets a separate factory for each activity that hosts it.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * Self-reference handed to the static nested factories. They have no implicit link to an
   * enclosing instance, so each must be given the root explicitly to reach its bindings.
   */
  private final DaggerCopiosusComponent copiosusComponent = this;

  /**
   * Builds LoginFragment subcomponents whose parent is an IncomingCallActivity subcomponent. Both
   * the root and that parent are kept so the child can draw bindings from either level.
   */
  private static final class CFP_PLF7_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    /**
     * Private, so only this component creates the factory. The parent subcomponent is fixed here,
     * and every fragment subcomponent made by this factory shares that same parent.
     */
    private CFP_PLF7_LoginFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment loginFragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent is built,
      // instead of surfacing later during injection.
      Preconditions.checkNotNull(loginFragment);
      return new CFP_PLF7_LoginFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, loginFragment);
    }
  }

  /**
   * Entry point for IncomingCallActivity injection. It holds only the root, because an activity
   * subcomponent sits directly under it with no intermediate parent.
   */
  private static final class IncomingCallActivitySubcomponentFactory implements ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private IncomingCallActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent create(
        IncomingCallActivity incomingCallActivity) {
      Preconditions.checkNotNull(incomingCallActivity);
      // A new subcomponent is created on every call and none is reused, so each activity instance
      // gets its own.
      return new IncomingCallActivitySubcomponentImpl(copiosusComponent, incomingCallActivity);
    }
  }

  /**
   * First of the fragment factories bound to a BlockListActivity subcomponent. Each fragment type
   * here has a twin under FileChooserActivity. Choosing a factory therefore chooses which parent's
   * bindings the fragment can see.
   */
  private static final class CFP_PEF6_ErrorFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PEF6_ErrorFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment errorFragment) {
      Preconditions.checkNotNull(errorFragment);
      // The fragment instance is captured inside the new subcomponent, so each subcomponent serves
      // one fragment only. A fresh one is built on every call, and nothing is cached between
      // calls.
      return new CFP_PEF6_ErrorFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, errorFragment);
    }
  }

  private static final class CFP_POCF6_OngoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_POCF6_OngoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment ongoingCallFragment) {
      Preconditions.checkNotNull(ongoingCallFragment);
      return new CFP_POCF6_OngoingCallFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, ongoingCallFragment);
    }
  }

  private static final class CFP_POCF6_OutgoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_POCF6_OutgoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment outgoingCallFragment) {
      Preconditions.checkNotNull(outgoingCallFragment);
      return new CFP_POCF6_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, outgoingCallFragment);
    }
  }

  private static final class CFP_PICF6_IncomingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PICF6_IncomingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment incomingCallFragment) {
      Preconditions.checkNotNull(incomingCallFragment);
      return new CFP_PICF6_IncomingCallFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, incomingCallFragment);
    }
  }

  private static final class CFP_PCDF6_ChatDetailFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PCDF6_ChatDetailFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment chatDetailFragment) {
      Preconditions.checkNotNull(chatDetailFragment);
      return new CFP_PCDF6_ChatDetailFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, chatDetailFragment);
    }
  }

  private static final class CFP_PCOF6_ChatOverviewFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PCOF6_ChatOverviewFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment chatOverviewFragment) {
      Preconditions.checkNotNull(chatOverviewFragment);
      return new CFP_PCOF6_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, chatOverviewFragment);
    }
  }

  private static final class CFP_PRF6_RegisterFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PRF6_RegisterFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment registerFragment) {
      Preconditions.checkNotNull(registerFragment);
      return new CFP_PRF6_RegisterFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, registerFragment);
    }
  }

  /**
   * Second LoginFragment factory in this component. Unlike the one bound to IncomingCallActivity,
   * it passes a BlockListActivity subcomponent as parent, so the two are not interchangeable.
   */
  private static final class CFP_PLF6_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl;

    private CFP_PLF6_LoginFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        BlockListActivitySubcomponentImpl blockListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.blockListActivitySubcomponentImpl = blockListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment loginFragment) {
      Preconditions.checkNotNull(loginFragment);
      return new CFP_PLF6_LoginFragmentSubcomponentImpl(copiosusComponent, blockListActivitySubcomponentImpl, loginFragment);
    }
  }

  /**
   * Entry point for BlockListActivity injection. The BlockListActivity-bound fragment factories
   * take the subcomponent returned here as their parent.
   */
  private static final class BlockListActivitySubcomponentFactory implements ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private BlockListActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent create(
        BlockListActivity blockListActivity) {
      // A null activity is rejected up front with a NullPointerException, the same rule the
      // fragment factories apply to their fragments.
      Preconditions.checkNotNull(blockListActivity);
      return new BlockListActivitySubcomponentImpl(copiosusComponent, blockListActivity);
    }
  }

  /**
   * Start of the factories bound to a FileChooserActivity subcomponent. They mirror the
   * BlockListActivity set one for one and differ only in the parent they pass on to the
   * subcomponent.
   */
  private static final class CFP_PEF5_ErrorFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PEF5_ErrorFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment errorFragment) {
      Preconditions.checkNotNull(errorFragment);
      return new CFP_PEF5_ErrorFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, errorFragment);
    }
  }

  private static final class CFP_POCF5_OngoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_POCF5_OngoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment ongoingCallFragment) {
      Preconditions.checkNotNull(ongoingCallFragment);
      return new CFP_POCF5_OngoingCallFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, ongoingCallFragment);
    }
  }

  private static final class CFP_POCF5_OutgoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_POCF5_OutgoingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment outgoingCallFragment) {
      Preconditions.checkNotNull(outgoingCallFragment);
      return new CFP_POCF5_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, outgoingCallFragment);
    }
  }

  private static final class CFP_PICF5_IncomingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PICF5_IncomingCallFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment incomingCallFragment) {
      Preconditions.checkNotNull(incomingCallFragment);
      return new CFP_PICF5_IncomingCallFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, incomingCallFragment);
    }
  }

  private static final class CFP_PCDF5_ChatDetailFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PCDF5_ChatDetailFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment chatDetailFragment) {
      Preconditions.checkNotNull(chatDetailFragment);
      return new CFP_PCDF5_ChatDetailFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, chatDetailFragment);
    }
  }

  private static final class CFP_PCOF5_ChatOverviewFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PCOF5_ChatOverviewFragmentSubcomponentFactory(
        DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment chatOverviewFragment) {
      Preconditions.checkNotNull(chatOverviewFragment);
      return new CFP_PCOF5_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, chatOverviewFragment);
    }
  }

  private static final class CFP_PRF5_RegisterFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PRF5_RegisterFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment registerFragment) {
      Preconditions.checkNotNull(registerFragment);
      return new CFP_PRF5_RegisterFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, registerFragment);
    }
  }

  /**
   * LoginFragment is the one fragment type in this component with three factories. There is one
   * for each parent: IncomingCallActivity, BlockListActivity and FileChooserActivity.
   */
  private static final class CFP_PLF5_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl;

    private CFP_PLF5_LoginFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        FileChooserActivitySubcomponentImpl fileChooserActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.fileChooserActivitySubcomponentImpl = fileChooserActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment loginFragment) {
      Preconditions.checkNotNull(loginFragment);
      return new CFP_PLF5_LoginFragmentSubcomponentImpl(copiosusComponent, fileChooserActivitySubcomponentImpl, loginFragment);
    }
  }
}
