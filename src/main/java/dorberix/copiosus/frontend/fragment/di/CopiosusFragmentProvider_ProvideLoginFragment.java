/*
 * Dagger module that wires injection for LoginFragment. It registers LoginFragmentSubcomponent and
 * binds that subcomponent's factory into the AndroidInjector.Factory map under the LoginFragment
 * class key, which a dispatching injector looks up when that fragment is injected.
 */
package dorberix.copiosus.frontend.fragment.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.fragment.LoginFragment;

@Module(subcomponents = CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.class)
public abstract class CopiosusFragmentProvider_ProvideLoginFragment {
  /**
   * The private constructor keeps the module from being instantiated; Dagger uses only its
   * declarations.
   */
  private CopiosusFragmentProvider_ProvideLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CopiosusFragmentModule.class)
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
