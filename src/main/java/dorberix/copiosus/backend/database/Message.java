/*
 * Holds one stored message: a numeric id, the message UUID, the text, the group and the partner
 * user and instance it belongs to, and the storage time. It also holds enums for type, direction,
 * state and value type, plus free meta text and a decryption-error flag. Direction and ValueType
 * carry explicit int codes, and only Direction can be rebuilt from its code, through fromInt.
 */
package dorberix.copiosus.backend.database;

import java.util.Date;
import java.util.UUID;

public class Message {

    /**
     * Leaves every reference field null, the id at 0 and the decryption-error flag false, so
     * callers fill the object through the setters.
     */
    public Message() { }

    /**
     * Arguments map one-to-one onto fields, and several UUIDs sit side by side, so a swapped
     * argument still compiles.
     */
    public Message(long id, UUID messageId, String message, UUID groupId, UUID partnerUserId, UUID partnerInstanceId, Date timestampStored, Type type, Direction direction, State state, ValueType valueType, String metaInformation, boolean isSecurityKeyDecryptionError) {
        this.id = id;
        this.messageId = messageId;
        this.message = message;
        this.groupId = groupId;
        this.partnerUserId = partnerUserId;
        this.partnerInstanceId = partnerInstanceId;
        this.timestampStored = timestampStored;
        this.type = type;
        this.direction = direction;
        this.state = state;
        this.valueType = valueType;
        this.metaInformation = metaInformation;
        this.isSecurityKeyDecryptionError = isSecurityKeyDecryptionError;
    }

    /**
     * The int codes are set explicitly, so they do not depend on the declaration order of the
     * constants.
     */
    public enum Direction {
        NONE(0),
        INCOMING(1),
        OUTGOING(2);

        private final int value;

        Direction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a stored code back to a constant: 1 gives INCOMING and 2 gives OUTGOING. Any other
         * value, such as 0 or 7, falls back to NONE instead of throwing, so a new constant needs
         * its own case here.
         */
        public static Direction fromInt(int value) {
            switch (value) {
                case 1: return INCOMING;
                case 2: return OUTGOING;
                default: return NONE;
            }
        }
    }

    public enum State {
        NONE,
        SENDING,
        SENT,
        RECEIVED,
        ERROR
    }

    public enum Type {
        NONE,
        NORMAL,
        PARANOID
    }

    /**
     * Numeric id kept apart from the UUID held in messageId.
     */
    private long id;

    private UUID messageId;

    private String message;

    private UUID groupId;

    private UUID partnerUserId;

    private UUID partnerInstanceId;

    private Date timestampStored;

    private Type type;

    private Direction direction;

    private State state;

    private ValueType valueType;

    private String metaInformation;

    private boolean isSecurityKeyDecryptionError;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getTimestampStored() {
        return timestampStored;
    }

    public void setTimestampStored(Date timestampStored) {
        this.timestampStored = timestampStored;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Message.State getState() {
        return state;
    }

    public void setState(Message.State state) {
        this.state = state;
    }

    public UUID getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(UUID partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public UUID getPartnerInstanceId() {
        return partnerInstanceId;
    }

    public void setPartnerInstanceId(UUID partnerInstanceId) {
        this.partnerInstanceId = partnerInstanceId;
    }

    public UUID getMessageId() {
        return messageId;
    }

    public void setMessageId(UUID messageId) {
        this.messageId = messageId;
    }

    public Message.ValueType getValueType() {
        return valueType;
    }

    public void setValueType(Message.ValueType valueType) {
        this.valueType = valueType;
    }

    public String getMetaInformation() {
        return metaInformation;
    }

    public void setMetaInformation(String metaInformation) {
        this.metaInformation = metaInformation;
    }

    public boolean isSecurityKeyDecryptionError() {
        return isSecurityKeyDecryptionError;
    }

    public void setSecurityKeyDecryptionError(boolean securityKeyDecryptionError) {
        isSecurityKeyDecryptionError = securityKeyDecryptionError;
    }

    public UUID getGroupId() {
        return groupId;
    }

    public void setGroupId(UUID groupId) {
        this.groupId = groupId;
    }

    /**
     * The int codes run from 0 to 3, and MessageData carries the value type as such an int. Unlike
     * Direction, this enum has no fromInt to map a code back.
     */
    public enum ValueType {
        NONE(0),
        TEXT(1),
        FILE(2),
        CALL(3);

        private final int value;

        ValueType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
