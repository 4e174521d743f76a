/*
 * Fills the four @Inject fields of CopiosusApplication from Dagger providers. injectMembers calls
 * get() once on each provider per call and assigns the results in a fixed order: remote,
 * serializer, androidInjector, workerFactory. The static inject methods assign single fields
 * directly, and because they write package-private fields, this class must stay in the same
 * package as CopiosusApplication.
 */
package dorberix.copiosus;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.worker.MainWorkerFactory;

public final class CopiosusApplication_MembersInjector implements MembersInjector<CopiosusApplication> {
  private final Provider<IRemote> remoteProvider;

  private final Provider<Gson> serializerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainWorkerFactory> workerFactoryProvider;

  public CopiosusApplication_MembersInjector(Provider<IRemote> remoteProvider,
      Provider<Gson> serializerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainWorkerFactory> workerFactoryProvider) {
    this.remoteProvider = remoteProvider;
    this.serializerProvider = serializerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<CopiosusApplication> create(Provider<IRemote> remoteProvider,
      Provider<Gson> serializerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainWorkerFactory> workerFactoryProvider) {
    return new CopiosusApplication_MembersInjector(remoteProvider, serializerProvider, androidInjectorProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(CopiosusApplication instance) {
    injectRemote(instance, remoteProvider.get());
    injectSerializer(instance, serializerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectRemote(CopiosusApplication instance, IRemote remote) {
    instance.remote = remote;
  }

  public static void injectSerializer(CopiosusApplication instance, Gson serializer) {
    instance.serializer = serializer;
  }

  public static void injectAndroidInjector(CopiosusApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectWorkerFactory(CopiosusApplication instance,
      MainWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
