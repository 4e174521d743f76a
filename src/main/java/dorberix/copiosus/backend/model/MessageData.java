/*
 * Carries one message as plain values: ids for the message, group, partner user and partner
 * instance, the text, a sender timestamp and a stored timestamp, the value type as an int code,
 * the direction enum and meta text. It reuses Message.Direction but keeps the value type as a raw
 * code. It has no state, type or decryption-error field, so those stay on the Message entity.
 */
package dorberix.copiosus.backend.model;

import java.util.Date;
import java.util.UUID;

import dorberix.copiosus.backend.database.Message;

/**
 * Data transfer object for a message.
 */
public class MessageData {

    public MessageData() {

    }

    /**
     * Takes ten positional arguments, with four UUIDs first and two Dates together, so a swap
     * among same-typed arguments still compiles.
     */
    public MessageData(UUID messageId, UUID groupId, UUID partnerUserId, UUID partnerInstanceId, String message, Date timestampSender, Date timestampStored, int valueType, Message.Direction direction, String metaInformation) {
        this.messageId = messageId;
        this.groupId = groupId;
        this.partnerUserId = partnerUserId;
        this.partnerInstanceId = partnerInstanceId;
        this.message = message;
        this.timestampSender = timestampSender;
        this.timestampStored = timestampStored;
        this.valueType = valueType;
        this.direction = direction;
        this.metaInformation = metaInformation;
    }

    private UUID messageId;
    private UUID groupId;
    private UUID partnerUserId;
    private UUID partnerInstanceId;
    private String message;
    /**
     * Message has no sender timestamp, so this value has no matching field on the entity.
     */
    private Date timestampSender;
    private Date timestampStored;
    /**
     * Holds the getValue code of Message.ValueType, for example 2 for FILE. Mapping a code back
     * means comparing it with each constant's getValue, since ValueType offers no lookup.
     */
    private int valueType;
    private Message.Direction direction;
    private String metaInformation;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getTimestampSender() {
        return timestampSender;
    }

    public void setTimestampSender(Date timestampSender) {
        this.timestampSender = timestampSender;
    }

    public Date getTimestampStored() {
        return timestampStored;
    }

    public void setTimestampStored(Date timestampStored) {
        this.timestampStored = timestampStored;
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

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public String getMetaInformation() {
        return metaInformation;
    }

    public void setMetaInformation(String metaInformation) {
        this.metaInformation = metaInformation;
    }

    public Message.Direction getDirection() {
        return direction;
    }

    public void setDirection(Message.Direction direction) {
        this.direction = direction;
    }

    public UUID getGroupId() {
        return groupId;
    }

    public void setGroupId(UUID groupId) {
        this.groupId = groupId;
    }
}
