/*
 * Factory that obtains the IEncryption from EncryptionModule.provideEncryption and rejects a null
 * result through checkNotNullFromProvides. get delegates to the static provideEncryption, which
 * also lets other code call the module method without building a factory.
 */
package dorberix.copiosus.common.encryption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncryptionModule_ProvideEncryptionFactory implements Factory<IEncryption> {
  private final EncryptionModule module;

  public EncryptionModule_ProvideEncryptionFactory(EncryptionModule module) {
    this.module = module;
  }

  @Override
  public IEncryption get() {
    return provideEncryption(module);
  }

  public static EncryptionModule_ProvideEncryptionFactory create(EncryptionModule module) {
    return new EncryptionModule_ProvideEncryptionFactory(module);
  }

  public static IEncryption provideEncryption(EncryptionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncryption());
  }
}
