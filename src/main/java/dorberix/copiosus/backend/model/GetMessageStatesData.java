/*
 * Holds the start time for a message-state query. The no-arg constructor leaves timestampFrom
 * null, whereas GetMessagesData has only the constructor that sets it.
 */
package dorberix.copiosus.backend.model;

import java.util.Date;

public class GetMessageStatesData extends BaseData {

    private Date timestampFrom;

    public GetMessageStatesData() { }

    public GetMessageStatesData(Date timestampFrom) {
        this.timestampFrom = timestampFrom;
    }

    public Date getTimestampFrom() {
        return timestampFrom;
    }

    public void setTimestampFrom(Date timestampFrom) {
        this.timestampFrom = timestampFrom;
    }
}
