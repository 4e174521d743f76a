/*
 * Bundles an outgoing TurnRequest with its result callback and the delivery state kept while
 * waiting for an acknowledgement: a Timer, an error count, a timestamp and a validity flag. The
 * request is fixed at construction. The callback and each state field can be replaced through
 * setters.
 */
package dorberix.copiosus.turn;

import java.util.Timer;

public class TurnDatagramDestContainer {
    private int lastErrorCount;
    private long timeStamp;
    /**
     * Null until setWaitForAckTimer is called.
     */
    private Timer waitForAckTimer;
    /**
     * Starts true, and only setValid changes it.
     */
    private boolean isValid = true;
    private TurnRequest request;
    private ITurnSendMessageHandler callback;

    public TurnDatagramDestContainer(final TurnRequest request, final ITurnSendMessageHandler callback) {
        this.request = request;
        this.callback = callback;
    }

    public Timer getWaitForAckTimer() {
        return waitForAckTimer;
    }

    public boolean isValid() {
        return isValid;
    }

    public int getLastErrorCount() {
        return lastErrorCount;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setLastErrorCount(int lastErrorCount) {
        this.lastErrorCount = lastErrorCount;
    }

    public void setWaitForAckTimer(Timer waitForAckTimer) {
        this.waitForAckTimer = waitForAckTimer;
    }

    public TurnRequest getRequest() {
        return request;
    }

    public ITurnSendMessageHandler getCallback() {
        return callback;
    }

    public void setCallback(ITurnSendMessageHandler callback) {
        this.callback = callback;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
