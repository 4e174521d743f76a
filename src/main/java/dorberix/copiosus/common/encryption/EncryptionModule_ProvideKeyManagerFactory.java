/*
 * Factory that builds the IKeyManager by taking a database manager, an encryption service and a
 * Context from their providers and passing them to EncryptionModule.provideKeyManager. Because it
 * holds providers rather than instances, the dependencies are resolved when get runs, not when the
 * factory is built. The static create builds the factory, and the static provideKeyManager calls
 * the module method directly, failing if the module returns null.
 */
package dorberix.copiosus.common.encryption;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorberix.copiosus.backend.database.IDatabaseManager;

public final class EncryptionModule_ProvideKeyManagerFactory implements Factory<IKeyManager> {
  private final EncryptionModule module;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  private final Provider<IEncryption> encryptionProvider;

  private final Provider<Context> contextProvider;

  public EncryptionModule_ProvideKeyManagerFactory(EncryptionModule module,
      Provider<IDatabaseManager> databaseManagerProvider,
      Provider<IEncryption> encryptionProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.encryptionProvider = encryptionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IKeyManager get() {
    // Each call asks all three providers again, so any reuse of instances depends on how those
    // providers are scoped.
    return provideKeyManager(module, databaseManagerProvider.get(), encryptionProvider.get(), contextProvider.get());
  }

  public static EncryptionModule_ProvideKeyManagerFactory create(EncryptionModule module,
      Provider<IDatabaseManager> databaseManagerProvider,
      Provider<IEncryption> encryptionProvider, Provider<Context> contextProvider) {
    return new EncryptionModule_ProvideKeyManagerFactory(module, databaseManagerProvider, encryptionProvider, contextProvider);
  }

  public static IKeyManager provideKeyManager(EncryptionModule instance,
      IDatabaseManager databaseManager, IEncryption encryption, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyManager(databaseManager, encryption, context));
  }
}
