package dorberix.copiosus.worker;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorberix.copiosus.backend.IRemote;

/**
 * Dagger factory for FcmTokenWorker.Factory; each get() builds a new one and passes the IRemote
 * provider itself, so the remote is resolved only when requested.
 */
@SuppressWarnings("ALL")
public final class FcmTokenWorker_Factory_Factory implements Factory<FcmTokenWorker.Factory> {
  private final Provider<IRemote> remoteProvider;

  public FcmTokenWorker_Factory_Factory(Provider<IRemote> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public FcmTokenWorker.Factory get() {
    return newInstance(remoteProvider);
  }

  public static FcmTokenWorker_Factory_Factory create(Provider<IRemote> remoteProvider) {
    return new FcmTokenWorker_Factory_Factory(remoteProvider);
  }

  public static FcmTokenWorker.Factory newInstance(Provider<IRemote> remoteProvider) {
    return new FcmTokenWorker.Factory(remoteProvider);
  }
}
