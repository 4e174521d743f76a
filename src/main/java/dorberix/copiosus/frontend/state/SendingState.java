package dorberix.copiosus.frontend.state;

/**
 * Sending stages, declared in the order IDLE, SELECTED, GATHERING, ENCRYPTING, UPLOADING.
 */
public enum SendingState {

    /**
     * Do nothing.
     */
    IDLE,

    /**
     * Currently selecting files.
     */
    SELECTED,

    /**
     * Joining recipient ids.
     */
    GATHERING,

    /**
     * Encrypting.
     */
    ENCRYPTING,

    /**
     * Storing message in database and upload.
     */
    UPLOADING,
}
