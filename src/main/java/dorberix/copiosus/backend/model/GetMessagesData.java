/*
 * Holds the time from which messages are requested. The only constructor takes it, and the setter
 * can replace it later.
 */
package dorberix.copiosus.backend.model;

import java.util.Date;

public class GetMessagesData extends BaseData {

    private Date timestampFrom;

    public GetMessagesData(Date timestampFrom) {
        this.timestampFrom = timestampFrom;
    }


    public Date getTimestampFrom() {
        return timestampFrom;
    }

    public void setTimestampFrom(Date timestampFrom) {
        this.timestampFrom = timestampFrom;
    }

}
