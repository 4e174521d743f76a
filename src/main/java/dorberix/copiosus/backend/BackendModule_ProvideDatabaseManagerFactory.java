/*
 * Supplies IDatabaseManager on request by taking a Context from its provider and calling the
 * module's provideDatabaseManager. checkNotNullFromProvides throws instead of handing out null.
 */
package dorberix.copiosus.backend;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorberix.copiosus.backend.database.IDatabaseManager;

public final class BackendModule_ProvideDatabaseManagerFactory implements Factory<IDatabaseManager> {
  private final BackendModule module;

  private final Provider<Context> contextProvider;

  public BackendModule_ProvideDatabaseManagerFactory(BackendModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDatabaseManager get() {
    // Nothing is cached here: every get fetches a Context and runs the module method again, so
    // single-instance behaviour has to come from the caller's scope or from the module method.
    return provideDatabaseManager(module, contextProvider.get());
  }

  public static BackendModule_ProvideDatabaseManagerFactory create(BackendModule module,
      Provider<Context> contextProvider) {
    return new BackendModule_ProvideDatabaseManagerFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already holds a module and a Context gets the checked value without
   * building a factory.
   */
  public static IDatabaseManager provideDatabaseManager(BackendModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseManager(context));
  }
}
