/*
 * Dagger factory that builds a TurnPlayer. Each get() call takes an IEncryption from its provider
 * and calls the module method again, so this class does no caching itself.
 */
package dorberix.copiosus.turn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorberix.copiosus.common.encryption.IEncryption;

public final class TurnModule_ProvideTurnPlayerFactory implements Factory<TurnPlayer> {
  private final TurnModule module;

  private final Provider<IEncryption> encryptionProvider;

  public TurnModule_ProvideTurnPlayerFactory(TurnModule module, Provider<IEncryption> encryptionProvider) {
    this.module = module;
    this.encryptionProvider = encryptionProvider;
  }

  @Override
  public TurnPlayer get() {
    return provideTurnPlayer(module, encryptionProvider.get());
  }

  public static TurnModule_ProvideTurnPlayerFactory create(TurnModule module, Provider<IEncryption> encryptionProvider) {
    return new TurnModule_ProvideTurnPlayerFactory(module, encryptionProvider);
  }

  public static TurnPlayer provideTurnPlayer(TurnModule instance, IEncryption encryption) {
    // Throws NullPointerException if the module method returns null, since a @Provides method may
    // not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideTurnPlayer(encryption));
  }
}
