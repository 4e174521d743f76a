/*
 * Dagger module that wires injection for OngoingCallFragment. It registers
 * OngoingCallFragmentSubcomponent and binds that subcomponent's factory into the
 * AndroidInjector.Factory map under the OngoingCallFragment class key, which a dispatching
 * injector looks up when that fragment is injected.
 */
package dorberix.copiosus.frontend.fragment.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.fragment.OngoingCallFragment;

@Module(subcomponents = CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.class)
public abstract class CopiosusFragmentProvider_ProvideOngoingCallFragment {
  private CopiosusFragmentProvider_ProvideOngoingCallFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OngoingCallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OngoingCallFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs only the empty CopiosusFragmentModule, so the fragment's
   * dependencies come from its parent component.
   */
  @Subcomponent(modules = CopiosusFragmentModule.class)
  public interface OngoingCallFragmentSubcomponent extends AndroidInjector<OngoingCallFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OngoingCallFragment> {}
  }
}
