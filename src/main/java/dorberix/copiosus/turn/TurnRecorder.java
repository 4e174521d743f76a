package dorberix.copiosus.turn;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.Arrays;
import java.util.UUID;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.audio.OpusConstant;
import dorberix.copiosus.audio.OpusEncoder;
import dorberix.copiosus.common.encryption.AesMode;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.AppInstanceUtility;

/**
 * Captures microphone audio, encodes it with Opus and sends each frame encrypted to one
 * destination; it runs on its own thread via run().
 */
public class TurnRecorder implements Runnable {
    private static final ILogger logger = LogManager.getLogger();

    private IEncryption encryption;
    private AudioRecord audioRecorder;
    private boolean isRecording = false;
    private OpusEncoder opusEncoder;
    private UUID dstInstanceId;
    private byte[] paddedSecurityKey;
    private AesMode aesMode;

    public TurnRecorder(IEncryption encryption) {
        this.encryption = encryption;

        int rate = OpusConstant.SAMPLE_RATE;
        int channel = AudioFormat.CHANNEL_IN_MONO;
        int format = AudioFormat.ENCODING_PCM_16BIT;

        // find a approriate buffer to store content from microphone
        int bufferSize = AudioRecord.getMinBufferSize(rate, channel, format);
        logger.debug("[TurnRecorder] Recorder min buffer size: " + bufferSize);

        audioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                rate, channel, format, bufferSize);

        // Capture begins here, not in run(), and only shutDown() at the end of record() stops and
        // releases the recorder.
        audioRecorder.startRecording();
        opusEncoder = new OpusEncoder();
        // 16000 and 1 match the recorder's rate and mono channel; 160 matches the frame read in
        // record(): 160 samples at 16000 Hz is 10 ms.
        opusEncoder.init(OpusConstant.SAMPLE_RATE, 1, OpusConstant.FRAME_SIZE);
    }

    /**
     * Call this before run(); with no destination id, record() returns without sending anything.
     */
    public void init(UUID dstInstanceId, byte[] paddedSecurityKey, AesMode aesMode) {
        this.dstInstanceId = dstInstanceId;
        this.paddedSecurityKey = paddedSecurityKey;
        this.aesMode = aesMode;
    }

    @Override
    public void run() {
        record();
    }

    private void record() {
        logger.debug("[record]");
        short[] recordedData = new short[OpusConstant.FRAME_SIZE];
        byte[] encoded = new byte[48];
        isRecording = true;

        final UUID srcInstanceId = AppInstanceUtility.getAppInstanceId();
        if (srcInstanceId == null) {
            logger.warn("[record] No app instance id available yet. Do nothing.");
            return;
        }
        if (dstInstanceId == null) {
            logger.warn("[record] No dst instance id set. Do nothing.");
            return;
        }

        // Ends when close() clears isRecording or when a read or encode throws.
        while(isRecording) {
            int readSize;
            try {
                readSize = audioRecorder.read(recordedData, 0, recordedData.length);
                // From here readSize is the encoded byte count, used to trim encoded before
                // sending.
                readSize = opusEncoder.encode(recordedData, encoded);
            } catch (Exception e) {
                logger.error(e, "[record] Could not read data.");
                break;
            }
            // A failed send is only logged, so one lost frame does not stop recording.
            try {
                byte[] encodedShort = Arrays.copyOfRange(encoded, 0, readSize);
                sendStream(encodedShort, srcInstanceId, dstInstanceId);
            } catch (Exception e) {
                logger.error(e, "[record] Could not encode data.");
            }
        }
        shutDown();
    }

    /**
     * Only signals the loop; the recording thread finishes its current frame and then releases
     * resources in shutDown().
     */
    public void close() {
        logger.debug("[close]");
        isRecording = false;
    }

    /**
     * Each frame is encrypted on its own and sent as a separate Message request; with no TURN
     * client the frame is dropped.
     */
    private void sendStream(byte[] data, final UUID srcInstanceId, final UUID dstInstanceId) {
        byte[] aesData = encryption.encryptBySecurityKey(data, paddedSecurityKey, aesMode);
        TurnRequest turnRequest = new TurnRequest(TurnRequest.Type.Message, srcInstanceId, dstInstanceId);
        turnRequest.setContentType("opus");
        turnRequest.setData(aesData);
        TurnClient turnClient = CopiosusApplication.getTurnClient();
        if (turnClient != null) {
            turnClient.sendMessage(turnRequest);
        }
    }

    private void shutDown() {
        logger.debug("[shutDown]");
        if (audioRecorder != null) {
            // stop() is skipped on a recorder that never initialized, but release() always runs.
            if (audioRecorder.getState() != AudioRecord.STATE_UNINITIALIZED ) {
                audioRecorder.stop();
            }
            audioRecorder.release();
            audioRecorder = null;
        }
        opusEncoder.close();
    }

}
