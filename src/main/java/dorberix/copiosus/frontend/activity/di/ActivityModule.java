/*
 * Declares no bindings; every activity subcomponent installs it.
 */
package dorberix.copiosus.frontend.activity.di;

import dagger.Module;

@Module
public class ActivityModule {

}
