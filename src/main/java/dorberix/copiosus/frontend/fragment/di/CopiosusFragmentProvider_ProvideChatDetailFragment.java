/*
 * Dagger module that wires injection for ChatDetailFragment. It registers
 * ChatDetailFragmentSubcomponent and binds that subcomponent's factory into the
 * AndroidInjector.Factory map under the ChatDetailFragment class key, where a dispatching injector
 * finds it when that fragment is injected.
 */
package dorberix.copiosus.frontend.fragment.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dorberix.copiosus.frontend.fragment.ChatDetailFragment;

@Module(subcomponents = CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.class)
public abstract class CopiosusFragmentProvider_ProvideChatDetailFragment {
  private CopiosusFragmentProvider_ProvideChatDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChatDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatDetailFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CopiosusFragmentModule.class)
  public interface ChatDetailFragmentSubcomponent extends AndroidInjector<ChatDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatDetailFragment> {}
  }
}
