package dorberix.copiosus.worker;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger factory for MainWorkerFactory; unlike its sibling factories, get() resolves the map
 * immediately, though each entry is still a Provider, so child worker factories are created only
 * on demand.
 */
@SuppressWarnings("ALL")
public final class MainWorkerFactory_Factory implements Factory<MainWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  public MainWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public MainWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static MainWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new MainWorkerFactory_Factory(workerFactoriesProvider);
  }

  public static MainWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    return new MainWorkerFactory(workerFactories);
  }
}
