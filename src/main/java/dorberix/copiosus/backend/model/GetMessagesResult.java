package dorberix.copiosus.backend.model;

import java.util.List;

/**
 * A status plus the messages stored since the requested time.
 */
public class GetMessagesResult extends StatusResult {

    private List<MessageData> messages;

    public GetMessagesResult(int status, List<MessageData> messages) {
        super(status);

        this.messages = messages;
    }

    public List<MessageData> getMessages() {
        return messages;
    }
}
