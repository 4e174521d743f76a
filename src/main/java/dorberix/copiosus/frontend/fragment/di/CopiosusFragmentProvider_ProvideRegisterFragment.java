/*
 * Dagger module that wires injection for RegisterFragment. It registers
 * RegisterFragmentSubcomponent and binds that subcomponent's factory into the
 * AndroidInjector.Factory map under the RegisterFragment class key, which a dispatching injector
 * looks up when that fragment is injected.
 */
package dorberix.copiosus.frontend.fragment.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.fragment.RegisterFragment;

@Module(subcomponents = CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.class)
public abstract class CopiosusFragmentProvider_ProvideRegisterFragment {
  private CopiosusFragmentProvider_ProvideRegisterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs only the empty CopiosusFragmentModule, so the fragment's
   * dependencies come from its parent component.
   */
  @Subcomponent(modules = CopiosusFragmentModule.class)
  public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterFragment> {}
  }
}
