/*
 * Holds the header fields of a control request: protocol version, request type, message id, and
 * source and destination instance ids, all set once in the constructor and read only through
 * getters.
 */
package dorberix.copiosus.turn;

import java.util.UUID;

public class TurnControlRequest {
    /**
     * Not a constructor parameter, so every instance reports version 1.
     */
    private short version = 1;
    private TurnRequest.Type type;
    private int msgId;
    private UUID srcInstanceId;
    private UUID dstInstanceId;

    public TurnControlRequest(final TurnRequest.Type type, final int msgId, final UUID srcInstanceId, final UUID dstInstanceId) {
        this.type = type;
        this.msgId = msgId;
        this.srcInstanceId = srcInstanceId;
        this.dstInstanceId = dstInstanceId;
    }

    public short getVersion() {
        return version;
    }

    public TurnRequest.Type getType() {
        return type;
    }

    public int getMsgId() {
        return msgId;
    }

    public UUID getSrcInstanceId() {
        return srcInstanceId;
    }

    public UUID getDstInstanceId() {
        return dstInstanceId;
    }
}
