/*
 * Captures a transfer's progress as the bytes moved so far and the total content length. Both
 * values are fixed at construction because there are no setters.
 */
package dorberix.copiosus.backend.model;

public class HttpProgress {

    private int bytesTransmitted;
    private long contentLength;

    public HttpProgress(int bytesTransmitted, long contentLength) {
        this.bytesTransmitted = bytesTransmitted;
        this.contentLength = contentLength;
    }

    public int getBytesTransmitted() {
        return bytesTransmitted;
    }

    public long getContentLength() {
        return contentLength;
    }
}
