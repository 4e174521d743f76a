/*
 * Dagger factory for IMessageManager that calls ManagerModule.provideMessageManager with values
 * taken from three providers. create builds the factory from the module and the providers, and get
 * resolves them only when it is called.
 */
package dorberix.copiosus.common.manager;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.encryption.IKeyManager;

public final class ManagerModule_ProvideMessageManagerFactory implements Factory<IMessageManager> {
  private final ManagerModule module;

  private final Provider<Gson> serializerProvider;

  private final Provider<IKeyManager> keyManagerProvider;

  private final Provider<IEncryption> encryptionProvider;

  public ManagerModule_ProvideMessageManagerFactory(ManagerModule module,
      Provider<Gson> serializerProvider, Provider<IKeyManager> keyManagerProvider,
      Provider<IEncryption> encryptionProvider) {
    this.module = module;
    this.serializerProvider = serializerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.encryptionProvider = encryptionProvider;
  }

  @Override
  public IMessageManager get() {
    // Each call pulls fresh values from the providers and invokes the module again, building a new
    // MessageManager every time; this factory caches nothing.
    return provideMessageManager(module, serializerProvider.get(), keyManagerProvider.get(), encryptionProvider.get());
  }

  public static ManagerModule_ProvideMessageManagerFactory create(ManagerModule module,
      Provider<Gson> serializerProvider, Provider<IKeyManager> keyManagerProvider,
      Provider<IEncryption> encryptionProvider) {
    return new ManagerModule_ProvideMessageManagerFactory(module, serializerProvider, keyManagerProvider, encryptionProvider);
  }

  public static IMessageManager provideMessageManager(ManagerModule instance, Gson serializer,
      IKeyManager keyManager, IEncryption encryption) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageManager(serializer, keyManager, encryption));
  }
}
