/*
 * Dagger module that wires injection for IncomingCallFragment. It registers
 * IncomingCallFragmentSubcomponent and binds that subcomponent's factory into the
 * AndroidInjector.Factory map under the IncomingCallFragment class key, which a dispatching
 * injector looks up when that fragment is injected.
 */
package dorberix.copiosus.frontend.fragment.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.fragment.IncomingCallFragment;

@Module(subcomponents = CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.class)
public abstract class CopiosusFragmentProvider_ProvideIncomingCallFragment {
  private CopiosusFragmentProvider_ProvideIncomingCallFragment() {}

  @Binds
  @IntoMap
  @ClassKey(IncomingCallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IncomingCallFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CopiosusFragmentModule.class)
  public interface IncomingCallFragmentSubcomponent extends AndroidInjector<IncomingCallFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncomingCallFragment> {}
  }
}
