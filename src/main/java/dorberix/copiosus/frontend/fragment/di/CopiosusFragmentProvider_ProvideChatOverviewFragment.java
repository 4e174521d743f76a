/*
 * Dagger module that wires injection for ChatOverviewFragment. It registers
 * ChatOverviewFragmentSubcomponent and binds that subcomponent's factory into the
 * AndroidInjector.Factory map under the ChatOverviewFragment class key, which a dispatching
 * injector looks up when that fragment is injected.
 */
package dorberix.copiosus.frontend.fragment.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;

@Module(subcomponents = CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.class)
public abstract class CopiosusFragmentProvider_ProvideChatOverviewFragment {
  private CopiosusFragmentProvider_ProvideChatOverviewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChatOverviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatOverviewFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs only the empty CopiosusFragmentModule, so the fragment's
   * dependencies come from its parent component.
   */
  @Subcomponent(modules = CopiosusFragmentModule.class)
  public interface ChatOverviewFragmentSubcomponent extends AndroidInjector<ChatOverviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatOverviewFragment> {}
  }
}
