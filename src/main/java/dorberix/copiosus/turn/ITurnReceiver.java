package dorberix.copiosus.turn;

import java.util.UUID;

/**
 * Called for each accepted incoming packet. contentType and data are set only for Message; every
 * other type passes null for both.
 */
public interface ITurnReceiver {
    void receive(final TurnRequest.Type type, final UUID peerInstanceId, final String contentType, final byte[] data);
}
