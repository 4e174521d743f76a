/*
 * Returns a status together with a server timestamp. The one constructor sets both, and the
 * timestamp can be replaced later through its setter.
 */
package dorberix.copiosus.backend.model;

import java.util.Date;

public class CallResult extends StatusResult {

    private Date timestampServer;

    public CallResult(int status, Date timestampServer) {
        super(status);

        this.timestampServer = timestampServer;
    }

    public Date getTimestampServer() {
        return timestampServer;
    }

    public void setTimestampServer(Date timestampServer) {
        this.timestampServer = timestampServer;
    }

}
