/*
 * Groups one message id with the list of items to send, each item naming its own receiver
 * instance. The list reference is kept as given, not copied.
 */
package dorberix.copiosus.backend.model;

import java.util.List;
import java.util.UUID;

public class SendMessageData extends BaseData {

    private UUID messageId;

    private List<SendMessageItem> messages;

    public SendMessageData(UUID messageId, List<SendMessageItem> messages) {
        this.messageId = messageId;
        this.messages = messages;
    }

    public List<SendMessageItem> getMessages() {
        return messages;
    }

    public void setMessages(List<SendMessageItem> messages) {
        this.messages = messages;
    }

    public UUID getMessageId() {
        return messageId;
    }

    public void setMessageId(UUID messageId) {
        this.messageId = messageId;
    }
}
