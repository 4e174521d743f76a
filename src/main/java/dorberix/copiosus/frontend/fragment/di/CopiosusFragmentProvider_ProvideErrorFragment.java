/*
 * Dagger module that wires injection for ErrorFragment. It registers ErrorFragmentSubcomponent and
 * binds that subcomponent's factory into the AndroidInjector.Factory map under the ErrorFragment
 * class key, which a dispatching injector looks up when that fragment is injected.
 */
package dorberix.copiosus.frontend.fragment.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.fragment.ErrorFragment;

@Module(subcomponents = CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.class)
public abstract class CopiosusFragmentProvider_ProvideErrorFragment {
  /**
   * The private constructor keeps the module from being instantiated; Dagger uses only its
   * declarations.
   */
  private CopiosusFragmentProvider_ProvideErrorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ErrorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ErrorFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CopiosusFragmentModule.class)
  public interface ErrorFragmentSubcomponent extends AndroidInjector<ErrorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ErrorFragment> {}
  }
}
