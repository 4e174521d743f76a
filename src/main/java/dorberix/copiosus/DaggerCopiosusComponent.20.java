package dorberix.copiosus;

import dagger.internal.Preconditions;
import dorberix.copiosus.frontend.activity.GroupUsersListActivity;
import dorberix.copiosus.frontend.activity.OutgoingCallActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideGroupUsersListActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideOutgoingCallActivity;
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
 * Holds factory classes that create the fragment and activity subcomponents, each passing its
 * parent component and, where needed, its enclosing activity subcomponent.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
  /**
   * The root hands itself to every factory explicitly. The nested classes are static and carry no
   * implicit outer reference, so this field is their only route to root-level bindings.
   */
  private final DaggerCopiosusComponent copiosusComponent = this;

  /**
   * Builds login fragment subcomponents under a group users list activity subcomponent. Another
   * class below implements the same factory interface under the outgoing call activity, so the
   * factory chosen decides which activity's bindings a login fragment sees.
   */
  private static final class CFP_PLF9_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    /**
     * This parent is fixed at construction, and every fragment subcomponent made by this factory
     * shares it.
     */
    private final GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl;

    private CFP_PLF9_LoginFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        GroupUsersListActivitySubcomponentImpl groupUsersListActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.groupUsersListActivitySubcomponentImpl = groupUsersListActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment instance) {
      // A null fragment fails here with a NullPointerException before any subcomponent is built,
      // so no partly wired graph is ever returned.
      Preconditions.checkNotNull(instance);
      return new CFP_PLF9_LoginFragmentSubcomponentImpl(copiosusComponent, groupUsersListActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Activity factories take only the root because an activity subcomponent sits directly under it.
   * The new activity subcomponent then becomes the parent passed to its own fragment factories.
   */
  private static final class GroupUsersListActivitySubcomponentFactory implements ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private GroupUsersListActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent create(
        GroupUsersListActivity instance) {
      // Null activities are rejected the same way as null fragments, before construction.
      Preconditions.checkNotNull(instance);
      // Each call builds a fresh activity subcomponent, so two activity instances never share
      // activity-level state.
      return new GroupUsersListActivitySubcomponentImpl(copiosusComponent, instance);
    }
  }

  /**
   * This factory and the ones down to the login factory are all tied to one outgoing call activity
   * subcomponent. Error, call, chat and register fragments shown in that activity therefore
   * resolve against the same activity graph.
   */
  private static final class CFP_PEF8_ErrorFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PEF8_ErrorFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment instance) {
      Preconditions.checkNotNull(instance);
      // Passes the root, the owning activity subcomponent and the fragment in that order. The impl
      // needs all three to reach bindings at each level.
      return new CFP_PEF8_ErrorFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The ongoing call fragment has one factory here and another under the incoming call activity.
   * Both implement the same interface and differ only in the parent they capture.
   */
  private static final class CFP_POCF8_OngoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_POCF8_OngoingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_POCF8_OngoingCallFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The outgoing call fragment can also appear under the incoming call activity, which has its own
   * factory further down. This one only ever yields a subcomponent parented by an outgoing call
   * activity.
   */
  private static final class CFP_POCF8_OutgoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_POCF8_OutgoingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_POCF8_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The incoming call fragment factory is bound to the outgoing call activity here. The parent is
   * whatever activity subcomponent created this factory, not the fragment's name.
   */
  private static final class CFP_PICF8_IncomingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PICF8_IncomingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PICF8_IncomingCallFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Chat detail fragments shown inside an outgoing call activity get their bindings through that
   * activity's subcomponent.
   */
  private static final class CFP_PCDF8_ChatDetailFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PCDF8_ChatDetailFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PCDF8_ChatDetailFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The chat overview fragment under the outgoing call activity. Its twin for the incoming call
   * activity follows later with the same shape.
   */
  private static final class CFP_PCOF8_ChatOverviewFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PCOF8_ChatOverviewFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PCOF8_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The register fragment under the outgoing call activity. The null check and argument order
   * match every other fragment factory here.
   */
  private static final class CFP_PRF8_RegisterFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PRF8_RegisterFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PRF8_RegisterFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This is the second login fragment factory, parented by the outgoing call activity rather than
   * the group users list activity. Merging the two would change which activity graph a login
   * fragment resolves against.
   */
  private static final class CFP_PLF8_LoginFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl;

    private CFP_PLF8_LoginFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        OutgoingCallActivitySubcomponentImpl outgoingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.outgoingCallActivitySubcomponentImpl = outgoingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PLF8_LoginFragmentSubcomponentImpl(copiosusComponent, outgoingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The outgoing call activity factory. The subcomponent it creates is the parent shared by every
   * outgoing-call-bound fragment factory above.
   */
  private static final class OutgoingCallActivitySubcomponentFactory implements ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private OutgoingCallActivitySubcomponentFactory(DaggerCopiosusComponent copiosusComponent) {
      this.copiosusComponent = copiosusComponent;
    }

    @Override
    public ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent create(
        OutgoingCallActivity instance) {
      // Null is rejected before construction, so the activity subcomponent never holds a null
      // instance.
      Preconditions.checkNotNull(instance);
      // Every call gives a separate outgoing call activity subcomponent, and fragment factories
      // built from it are tied to that one instance.
      return new OutgoingCallActivitySubcomponentImpl(copiosusComponent, instance);
    }
  }

  /**
   * From here on each factory captures an incoming call activity subcomponent. The set mirrors the
   * outgoing call group one-to-one: each fragment type has its own factory per parent activity.
   */
  private static final class CFP_PEF7_ErrorFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PEF7_ErrorFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent create(
        ErrorFragment instance) {
      Preconditions.checkNotNull(instance);
      // The fragment is bound under the incoming call activity, so it sees that activity's
      // bindings and not the outgoing call ones.
      return new CFP_PEF7_ErrorFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Ongoing call fragment under the incoming call activity, the counterpart of the factory
   * parented by the outgoing call activity.
   */
  private static final class CFP_POCF7_OngoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_POCF7_OngoingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent create(
        OngoingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_POCF7_OngoingCallFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Outgoing call fragment hosted by an incoming call activity. The parent is set by the field,
   * not by the fragment's name.
   */
  private static final class CFP_POCF7_OutgoingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_POCF7_OutgoingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent create(
        OutgoingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_POCF7_OutgoingCallFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Incoming call fragment under the incoming call activity. It shares one parent with every other
   * factory in this group.
   */
  private static final class CFP_PICF7_IncomingCallFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PICF7_IncomingCallFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent create(
        IncomingCallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PICF7_IncomingCallFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Chat detail fragment under the incoming call activity. The same null rule applies before
   * construction.
   */
  private static final class CFP_PCDF7_ChatDetailFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PCDF7_ChatDetailFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent create(
        ChatDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PCDF7_ChatDetailFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Chat overview fragment under the incoming call activity. Its impl gets the root, this parent
   * and the fragment, in that order.
   */
  private static final class CFP_PCOF7_ChatOverviewFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PCOF7_ChatOverviewFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent create(
        ChatOverviewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PCOF7_ChatOverviewFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Register fragment under the incoming call activity, the last of the fragment factories tied to
   * this parent.
   */
  private static final class CFP_PRF7_RegisterFragmentSubcomponentFactory implements CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory {
    private final DaggerCopiosusComponent copiosusComponent;

    private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

    private CFP_PRF7_RegisterFragmentSubcomponentFactory(DaggerCopiosusComponent copiosusComponent,
        IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl) {
      this.copiosusComponent = copiosusComponent;
      this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;
    }

    @Override
    public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent create(
        RegisterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFP_PRF7_RegisterFragmentSubcomponentImpl(copiosusComponent, incomingCallActivitySubcomponentImpl, instance);
    }
  }
}
