/*
 * Returns a status with a list of MessageStateData. The list reference is stored as given, so
 * later changes to the caller's list show through getMessageStates.
 */
package dorberix.copiosus.backend.model;

import java.util.List;

public class GetMessageStatesResult extends StatusResult {

    private List<MessageStateData> messageStates;

    public GetMessageStatesResult(int status, List<MessageStateData> messageStates) {
        super(status);

        this.messageStates = messageStates;
    }

    public List<MessageStateData> getMessageStates() {
        return messageStates;
    }

    public void setMessageStates(List<MessageStateData> messageStates) {
        this.messageStates = messageStates;
    }
}
