package dorberix.copiosus.model;

import lombok.Getter;

/**
 * Transfer progress. It has no setters, so a new state needs a new instance.
 */
@Getter
public class Progress {

    /**
     * Enum type.
     */
    public enum Type {
        /**
         * Waiting for upload or download.
         */
        IDLE,

        /**
         * File downloading.
         */
        DOWNLOADING,

        /**
         * File uploading.
         */
        UPLOADING,

        /**
         * File decrypting.
         */
        DECRYPTING
    }

    /**
     * Indicate, if transaction is in upload or download state.
     */
    private Type type;

    /**
     * Percent done.
     */
    private float percent;

    /**
     * Ctor with type.
     * @param type Indicate, if transaction is in upload or download state.
     */
    public Progress(final Type type) {
        this.type = type;
        // percent starts at 0. Its range is not checked here.
        percent = 0.0f;
    }

    /**
     * Ctor.
     * @param type Indicate, if transaction is in upload or download state.
     * @param percent Percent done.
     */
    public Progress(final Type type, final float percent) {
        this.type = type;
        this.percent = percent;
    }
}
