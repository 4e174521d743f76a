/*
 * Dagger module supplying one shared TurnPlayer and one shared TurnRecorder per component, each
 * built around the injected IEncryption.
 */
package dorberix.copiosus.turn;

import dagger.Provides;

import javax.inject.Singleton;

import dorberix.copiosus.common.encryption.IEncryption;

@dagger.Module
public class TurnModule {
    @Provides
    @Singleton
    TurnPlayer provideTurnPlayer(final IEncryption encryption) {
        return new TurnPlayer(encryption);
    }

    @Provides
    @Singleton
    TurnRecorder provideTurnRecorder(final IEncryption encryption) {
        return new TurnRecorder(encryption);
    }
}
