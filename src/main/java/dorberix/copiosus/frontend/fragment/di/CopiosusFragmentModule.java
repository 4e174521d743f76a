/*
 * Empty Dagger module that every fragment subcomponent installs; it adds no bindings.
 */
package dorberix.copiosus.frontend.fragment.di;

import dagger.Module;

@Module
public class CopiosusFragmentModule {
}
