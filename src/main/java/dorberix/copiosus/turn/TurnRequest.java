package dorberix.copiosus.turn;

import java.util.UUID;

/**
 * One message for the TURN server: type, source and destination ids, and an optional content type
 * and payload.
 */
public class TurnRequest {

    /**
     * Every constructor call takes the current value and increments it, so ids rise in creation
     * order across all requests.
     */
    public static int globalMsgId;

    public static int HEADER_PING_BYTES = 24;
    public static int HEADER_CONTROL_BYTES = 40;
    public static int HEADER_MESSAGE_BYTES = 46;

    public enum Type {
        /**
         * These explicit codes, not Java's enum ordinal, are the values compared in byOrdinal().
         */
        Unknown(-1), Message(0), Ack(1), Nok(2), Ping(3), Accept(4), Decline(5), Cancel(6), HangUp(7);

        private short ordinal;

        Type(int ordinal) {
            this.ordinal = (short) ordinal;
        }

        public short getOrdinal() {
            return ordinal;
        }

        /**
         * Any code not listed maps to Unknown, never null.
         */
        public static Type byOrdinal(short ordinal) {
            for(Type t : Type.values()) {
                if(t.getOrdinal() == ordinal)
                    return t;
            }
            return Unknown;
        }
    }

    private String contentType = null;
    private byte[] data = null;
    private Type type;
    private int msgId;
    private UUID srcInstanceId;
    private UUID dstInstanceId;
    /**
     * Fixed at 1; no setter exists.
     */
    private short version = 1;

    public TurnRequest(final Type type, final UUID srcInstanceId, final UUID dstInstanceId) {
        this.type = type;
        this.msgId = TurnRequest.globalMsgId++;
        this.srcInstanceId = srcInstanceId;
        this.dstInstanceId = dstInstanceId;
    }

    public int getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public short getVersion() {
        return version;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public UUID getSrcInstanceId() {
        return srcInstanceId;
    }

    public UUID getDstInstanceId() {
        return dstInstanceId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
