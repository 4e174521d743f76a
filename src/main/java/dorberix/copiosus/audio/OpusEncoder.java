/*
 * Wraps a native encoder from the audio_opus library. Call init first, then encode for each block
 * of samples, then close to release the native state. If the library failed to load, every wrapper
 * logs an error and skips the native call, and encode returns 0.
 */
package dorberix.copiosus.audio;

import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;

public class OpusEncoder {
    private static final ILogger logger = LogManager.getLogger();
    /**
     * Set once by the static block when the class loads; each wrapper checks it so no native
     * method runs without the library, which would throw UnsatisfiedLinkError.
     */
    private static boolean isLoaded = false;

    static {
        try {
            System.loadLibrary("audio_opus");
            isLoaded = true;
        } catch (UnsatisfiedLinkError ex) {
            logger.error("[loadLibrary] Could not load audio_opus.");
            isLoaded = false;
        }
    }

    public void init(int sampleRate, int channelCount, int frameSize) {
        if (!isLoaded) {
            logger.error("[init] Not loaded.");
            return;
        }

        nativeInitEncoder(sampleRate, channelCount, frameSize);
    }

    /**
     * Fills encoded from the 16-bit samples in lin; without the library it returns 0 and leaves
     * encoded untouched.
     */
    public int encode(short[] lin, byte[] encoded) {
        if (!isLoaded) {
            logger.error("[encode] Not loaded.");
            return 0;
        }

        return nativeEncodeBytes(lin, encoded);
    }

    public void close() {
        if (!isLoaded) {
            logger.error("[close] Not loaded.");
            return;
        }

        nativeReleaseEncoder();
    }

    /**
     * These are public and unguarded, so calling them directly skips the isLoaded check.
     */
    public native int nativeEncodeBytes(short[] lin, byte[] encoded);
    public native boolean nativeInitEncoder(int sampleRate, int channelCount, int frameSize);
    public native boolean nativeReleaseEncoder();
}
