/*
 * Returns only the status of an SCA poll, with no further data.
 */
package dorberix.copiosus.backend.model;

public class PollScaResult extends StatusResult {

    public PollScaResult(int status) {
        super(status);
    }
}
