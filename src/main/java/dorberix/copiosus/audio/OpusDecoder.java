/*
 * Wraps a native decoder from the audio_opus library. Call init first, then decode for each
 * packet, then close to release the native state. If the library failed to load, every wrapper
 * logs an error and skips the native call, and decode returns 0.
 */
package dorberix.copiosus.audio;

import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;

public class OpusDecoder {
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

        nativeInitDecoder(sampleRate, channelCount, frameSize);
    }

    /**
     * Fills lin with 16-bit samples decoded from encoded; without the library it returns 0 and
     * leaves lin untouched.
     */
    public int decode(byte[] encoded, short[] lin) {
        if (!isLoaded) {
            logger.error("[decode] Not loaded.");
            return 0;
        }

        return nativeDecodeBytes(encoded, lin);
    }

    public void close() {
        if (!isLoaded) {
            logger.error("[close] Not loaded.");
            return;
        }

        nativeReleaseDecoder();
    }

    /**
     * These are public and unguarded, so calling them directly skips the isLoaded check.
     */
    public native int nativeDecodeBytes(byte[] encoded, short[] lin);
    public native boolean nativeInitDecoder(int sampleRate, int channelCount, int frameSize);
    public native boolean nativeReleaseDecoder();
}
