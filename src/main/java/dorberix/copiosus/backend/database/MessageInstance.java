/*
 * Records, for one message and one instance, whether that instance has downloaded it, with a
 * numeric id alongside the two UUIDs.
 */
package dorberix.copiosus.backend.database;

import java.util.UUID;

public class MessageInstance {

    /**
     * Leaves state null rather than UNKNOWN until setState or the full constructor supplies it.
     */
    public MessageInstance() {

    }

    public MessageInstance(long id, UUID messageId, UUID instanceId, State state) {
        this.id = id;
        this.messageId = messageId;
        this.instanceId = instanceId;
        this.state = state;
    }

    private long id;

    private MessageInstance.State state;

    private UUID messageId;

    private UUID instanceId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public MessageInstance.State getState() {
        return state;
    }

    public void setState(MessageInstance.State state) {
        this.state = state;
    }

    public UUID getMessageId() {
        return messageId;
    }

    public void setMessageId(UUID messageId) {
        this.messageId = messageId;
    }

    public UUID getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(UUID instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * With only two states, this records whether a download happened, not how far it got.
     */
    public enum State {
        UNKNOWN,
        DOWNLOADED
    }
}
