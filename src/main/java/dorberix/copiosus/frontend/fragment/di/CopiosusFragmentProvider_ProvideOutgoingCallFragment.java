/*
 * Dagger module that wires injection for OutgoingCallFragment. It registers
 * OutgoingCallFragmentSubcomponent and binds that subcomponent's factory into the
 * AndroidInjector.Factory map under the OutgoingCallFragment class key, which a dispatching
 * injector looks up when that fragment is injected.
 */
package dorberix.copiosus.frontend.fragment.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.fragment.OutgoingCallFragment;

@Module(subcomponents = CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.class)
public abstract class CopiosusFragmentProvider_ProvideOutgoingCallFragment {
  private CopiosusFragmentProvider_ProvideOutgoingCallFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OutgoingCallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OutgoingCallFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CopiosusFragmentModule.class)
  public interface OutgoingCallFragmentSubcomponent extends AndroidInjector<OutgoingCallFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OutgoingCallFragment> {}
  }
}
