/*
 * Plays encrypted Opus packets on an Android voice-call AudioTrack from its own thread. Producers
 * call add to queue packets and close to queue an empty stop marker. run takes packets from the
 * blocking queue, decrypts each with the key and AES mode given to init, decodes it to 16-bit mono
 * PCM and writes it to the track. init must come before the first packet is taken. When the loop
 * ends, the track and decoder are released, so an instance cannot play again.
 */
package dorberix.copiosus.turn;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import dorberix.copiosus.audio.OpusConstant;
import dorberix.copiosus.audio.OpusDecoder;
import dorberix.copiosus.common.encryption.AesMode;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;

public class TurnPlayer implements Runnable {
    private static final ILogger logger = LogManager.getLogger();

    private IStateListener listener;
    private IEncryption encryption;
    private byte[] paddedSecurityKey;
    private AesMode aesMode;
    private BlockingQueue<byte[]> queue;
    private AudioTrack streamTrack;
    /**
     * Loop flag for play, cleared only on the consumer thread, so outside callers stop playback
     * through close.
     */
    private boolean isPlaying = false;
    private OpusDecoder opusDecoder;

    public enum State {
        ok,
        encryptionError
    }

    public interface IStateListener {
        void handle(State state);
    }

    public TurnPlayer(final IEncryption enc) {
        queue = new LinkedBlockingQueue<>();
        encryption = enc;

        // Smallest buffer the platform accepts for a mono 16-bit stream at the Opus sample rate,
        // used as the track's buffer size.
        final int bufferSize = AudioTrack.getMinBufferSize(OpusConstant.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        logger.debug("[TurnPlayer] AudioTrack min buffer size: " + bufferSize);

        streamTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL,
                OpusConstant.SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize,
                AudioTrack.MODE_STREAM);

        opusDecoder = new OpusDecoder();
        // One channel, matching CHANNEL_OUT_MONO. sData in play is sized to FRAME_SIZE to receive
        // one decoded frame.
        opusDecoder.init(OpusConstant.SAMPLE_RATE, 1, OpusConstant.FRAME_SIZE);
    }

    public void init(final byte[] secretKey, final AesMode encMode, final IStateListener iStateListener) {
        paddedSecurityKey = secretKey;
        listener = iStateListener;
        aesMode = encMode;
    }

    // Player start-point
    public void run() {
        play();
    }

    public void add(final byte[] data) {
        try {
            // The queue is unbounded, so put does not wait for space and fails only when the
            // thread is interrupted.
            queue.put(data);
        } catch (InterruptedException e) {
            logger.warn("[add] Could not add data.");
        }
    }

    private void play() {
        try {
            streamTrack.play();
            logger.debug("[play] Player started.");
            isPlaying = true;

            short[] sData = new short[OpusConstant.FRAME_SIZE];

            while (isPlaying) {
                byte[] data = queue.take();

                // An empty array is the stop marker from close. Packets queued after it are never
                // played.
                if (data.length == 0) {
                    isPlaying = false;
                    continue;
                }

                data = encryption.decryptBySecurityKey(data, paddedSecurityKey, aesMode);

                // A null result from decryption counts as failure: the listener gets
                // encryptionError and playback stops.
                if (data == null) {
                    logger.warn("[play] Something is wrong with encryption.");
                    listener.handle(State.encryptionError);
                    isPlaying = false;
                    continue;
                }

                opusDecoder.decode(data, sData);
                // Writes the whole reused sData buffer for each packet.
                streamTrack.write(sData, 0, sData.length);
                // ok is reported once for each packet played.
                listener.handle(State.ok);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(e, "[play] Could not decode data.");
        }

        shutDown();
    }

    public void close() {
        logger.debug("[close]");

        try {
            // Stop marker: play ends after the packets queued before it.
            queue.put(new byte[0]);
        } catch (InterruptedException e) {
            logger.warn("[add] Could not add data.");
        }
    }

    private void shutDown() {
        logger.debug("[shutDown]");

        if (streamTrack != null) {
            // Pausing and then flushing discards audio not yet played before the track is
            // released.
            streamTrack.pause();
            streamTrack.flush();
            streamTrack.release();

            // Null marks the track as released, so a later shutDown skips it.
            streamTrack = null;
        }

        opusDecoder.close();
    }
}
