/*
 * Adapts CopiosusModule.provideGson to Dagger's Factory interface. Each get() calls the module
 * method again, so a single shared Gson comes from the component's scoping, not from this class. A
 * null return from the module throws.
 */
package dorberix.copiosus;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CopiosusModule_ProvideGsonFactory implements Factory<Gson> {
  private final CopiosusModule module;

  public CopiosusModule_ProvideGsonFactory(CopiosusModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static CopiosusModule_ProvideGsonFactory create(CopiosusModule module) {
    return new CopiosusModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(CopiosusModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
