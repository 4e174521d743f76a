/*
 * Reports that a message's state changed for one receiving instance at a given time.
 */
package dorberix.copiosus.backend.model;

import java.util.Date;
import java.util.UUID;

public class MessageStateData {

    public MessageStateData(){}

    public MessageStateData(UUID messageId, UUID receiverInstanceId, Date timestampChanged, int state) {
        this.messageId = messageId;
        this.receiverInstanceId = receiverInstanceId;
        this.timestampChanged = timestampChanged;
        this.state = state;
    }

    private UUID messageId;
    /**
     * Gives the instance side of the pair, while messageId gives the message side.
     */
    private UUID receiverInstanceId;
    private Date timestampChanged;
    /**
     * The state is a bare int with no enum in this class, so its meaning rests on the code that
     * writes and reads it.
     */
    private int state;

    public UUID getMessageId() {
        return messageId;
    }

    public void setMessageId(UUID messageId) {
        this.messageId = messageId;
    }

    public UUID getReceiverInstanceId() {
        return receiverInstanceId;
    }

    public void setReceiverInstanceId(UUID receiverInstanceId) {
        this.receiverInstanceId = receiverInstanceId;
    }

    public Date getTimestampChanged() {
        return timestampChanged;
    }

    public void setTimestampChanged(Date timestampChanged) {
        this.timestampChanged = timestampChanged;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
