/*
 * Returns a send status and, through the second constructor, the time the message was stored. The
 * status-only constructor leaves timestampStored null.
 */
package dorberix.copiosus.backend.model;

import java.util.Date;

public class SendMessageResult extends StatusResult {


    public SendMessageResult(int status) {
        super(status);
    }

    public SendMessageResult(int status, Date timestampStored) {
        super(status);

        this.timestampStored = timestampStored;
    }

    private Date timestampStored;


    public Date getTimestampStored() {
        return timestampStored;
    }

    public void setTimestampStored(Date timestampStored) {
        this.timestampStored = timestampStored;
    }
}
