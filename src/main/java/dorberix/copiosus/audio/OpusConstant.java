/*
 * Fixed audio settings: a 16000 Hz sample rate, plus frame and buffer sizes of 160.
 */
package dorberix.copiosus.audio;

public class OpusConstant {
    public static final int SAMPLE_RATE = 16000;     // Hz
    public static final int FRAME_SIZE = 160;
    public static final int BUF_SIZE = 160;
}
