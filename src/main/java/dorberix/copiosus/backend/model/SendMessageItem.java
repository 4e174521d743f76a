/*
 * Describes one copy of a message addressed to a single receiver instance: the sender instance,
 * the receiver user and instance, the text, the sender's timestamp, the direction, meta text and
 * the group id. Together with SendMessageData's shared message id, a list of these items forms one
 * send request.
 */
package dorberix.copiosus.backend.model;

import java.util.Date;
import java.util.UUID;

import dorberix.copiosus.backend.database.Message;

public class SendMessageItem {

    /**
     * The argument order differs from MessageData: groupId comes last here but second there. The
     * first three arguments are all UUIDs, so a swap still compiles.
     */
    public SendMessageItem(UUID senderInstanceId, UUID receiverUserId, UUID receiverInstanceId, String message, Date timestampSender, Message.Direction direction, String metaInformation, UUID groupId) {
        this.senderInstanceId = senderInstanceId;
        this.receiverUserId = receiverUserId;
        this.receiverInstanceId = receiverInstanceId;
        this.message = message;
        this.timestampSender = timestampSender;
        this.direction = direction;
        this.metaInformation = metaInformation;
        this.groupId = groupId;
    }

    private UUID senderInstanceId;
    private UUID receiverUserId;
    private UUID receiverInstanceId;
    private String message;
    private Date timestampSender;
    private Message.Direction direction;
    private String metaInformation;
    private UUID groupId;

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

    public UUID getReceiverInstanceId() {
        return receiverInstanceId;
    }

    /**
     * The parameter is named receiverId, but it sets the receiver instance id, not receiverUserId.
     */
    public void setReceiverInstanceId(UUID receiverId) {
        this.receiverInstanceId = receiverId;
    }

    public Message.Direction getDirection() {
        return direction;
    }

    public void setDirection(Message.Direction direction) {
        this.direction = direction;
    }

    public UUID getSenderInstanceId() {
        return senderInstanceId;
    }

    /**
     * Likewise, senderId sets the sender's instance id, because the item holds no sender user id.
     */
    public void setSenderInstanceId(UUID senderId) {
        this.senderInstanceId = senderId;
    }

    public UUID getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(UUID receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public String getMetaInformation() {
        return metaInformation;
    }

    public void setMetaInformation(String metaInformation) {
        this.metaInformation = metaInformation;
    }

    public UUID getGroupId() {
        return groupId;
    }

    public void setGroupId(UUID groupId) {
        this.groupId = groupId;
    }
}
