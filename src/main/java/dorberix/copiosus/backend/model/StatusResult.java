package dorberix.copiosus.backend.model;

/**
 * Base of all results: the status code the server reports (0 means ok).
 */
public class StatusResult {

    private int status;

    public StatusResult(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
