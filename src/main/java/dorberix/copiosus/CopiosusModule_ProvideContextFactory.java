package dorberix.copiosus;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CopiosusModule_ProvideContextFactory implements Factory<Context> {
  private final CopiosusModule module;

  private final Provider<Application> applicationProvider;

  public CopiosusModule_ProvideContextFactory(CopiosusModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static CopiosusModule_ProvideContextFactory create(CopiosusModule module,
      Provider<Application> applicationProvider) {
    return new CopiosusModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(CopiosusModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideContext(application));
  }
}
