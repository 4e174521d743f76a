/*
 * Turns a raw H.264 byte stream into frames shown on a TextureView. pushData splits incoming
 * chunks at four-byte start codes and collects each unit in naluData. Each finished unit goes to
 * feedDecoder, which drains output and waits for a free input slot. feedInputQueue then copies the
 * unit into the MediaCodec. The codec is created and started in the constructor, and isRunning
 * allows feeding until stopDecoder or a failed switch to the software decoder clears it.
 */
package dorberix.copiosus.video

import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Log
import android.view.Surface
import android.view.TextureView

import dorberix.copiosus.common.logger.ILogger
import dorberix.copiosus.common.logger.LogManager

private const val H264 = "video/avc"
/**
 * Capacity of the unit buffer; once the write index reaches the last slot it wraps to the start
 * and earlier bytes are overwritten.
 */
private const val NALU_MAXLEN = 1048576
internal val NALU_HEADER = byteArrayOf(0x00,0x00,0x00,0x01)
private const val TAG = "H264Decoder"
class H264Decoder(

        // The TextureView used to display the content.
        private val textureView: TextureView,
        width: Int,
        height: Int): Thread() {
    private val logger: ILogger = LogManager.getLogger()

    private var decoder: MediaCodec = MediaCodec.createDecoderByType(H264)
    private var format = MediaFormat.createVideoFormat(H264, width, height)
    private var surface = Surface(textureView.surfaceTexture)

    private var naluData = ByteArray(NALU_MAXLEN)
    private var naluDataIndex = 0
    /**
     * Starts true for the codec chosen by MIME type and is cleared at most once, by
     * reconfigureToSoftwareDecoder.
     */
    internal var isHardwareDecoder = true;
    private var isRunning = false

    init {
        // Decoded output goes to the surface built from the view's SurfaceTexture, so that texture
        // is expected to exist when this object is constructed.
        decoder.configure(format, surface, null, 0)
        decoder.start()
        isRunning = true
    }

    fun stopDecoder() {
        isRunning = false
        decoder.release()
        surface.release()
    }

    fun reconfigureToSoftwareDecoder()
    {
        // Cleared first so a waiting feedDecoder loop stops; it is set again only if the software
        // codec starts, otherwise feeding stays off.
        isRunning = false
        if(isHardwareDecoder) {
            isHardwareDecoder = false;
            try {
                decoder.release()
                decoder = MediaCodec.createByCodecName("OMX.google.h264.decoder");
                decoder.configure(format, surface, null, 0);
                decoder.start();
                isRunning = true;
            }
            catch(ex: Exception)
            {
                logger.error(ex, "[reconfigureToSoftwareDecoder] Could not load 'OMX.google.h264.decoder' software decoder.");
            }
        }
        else
        {
            logger.error("[reconfigureToSoftwareDecoder] Already using software decoder. Please check what's wrong.");

        }
    }
    private fun feedDecoder(frame: ByteArray, type: VideoFrameType)
    {
        var dequeuedInput: Int
        // Drain pending output and keep trying until an input buffer is available while running.
        do {
            val bufferInfo = MediaCodec.BufferInfo()
            try {
                // A timeout of 0 makes both dequeues non-blocking, so this loop keeps polling
                // until an input slot frees up or isRunning goes false.
                val index = decoder.dequeueOutputBuffer(bufferInfo, 0)
                if (index >= 0) {
                    decoder.releaseOutputBuffer(index, 0)
                }
            }catch (ex:IllegalStateException) {
                logger.error("[feedDecoder] Illegal state. Maybe you clicked too much. Switch to software decoder.");
                // The frame being fed is dropped; later frames go to whichever codec the switch
                // leaves in place.
                reconfigureToSoftwareDecoder();
                return
            }
            dequeuedInput = decoder.dequeueInputBuffer(0)
        } while(dequeuedInput < 0 && isRunning)
        if (!isRunning) return
        feedInputQueue(dequeuedInput, frame, type)
    }
    private fun feedInputQueue(inputIndex: Int, buffer: ByteArray, type: VideoFrameType)
    {
        val dataLen = buffer.size

        val inputBuffer = decoder.getInputBuffer(inputIndex)
        if(inputBuffer != null) {
            inputBuffer.clear()
            inputBuffer.put(buffer, 0, dataLen)
        }
        // Presentation time is always 0, and configuration units carry the codec-config flag so
        // the codec takes them as setup data.
        decoder.queueInputBuffer(inputIndex, 0, dataLen, 0, if(type.isConfigurationFrame()) MediaCodec.BUFFER_FLAG_CODEC_CONFIG else 0)
    }

    fun pushData(data: ByteArray) {

        for (i in 0 until data.size)
        {
            // The byte is stored before the start-code check, so a code starting at i keeps its
            // first byte at index 0 of the next unit after the reset and the increment below.
            naluData[naluDataIndex] = data[i]
            if(naluDataIndex == NALU_MAXLEN - 1)
            {
                Log.e(TAG, "NALU Overflow")
                naluDataIndex = 0
            }
            // A start code is recognized only when its four bytes and at least one more byte lie
            // in this chunk; the unit before it stays buffered until then.
            if(i + 4 < data.size && data.sliceArray(i .. i +3).contentEquals(NALU_HEADER)) {

                // An empty buffer gives the range 0..-1, an empty slice that the size check below
                // skips.
                val currentNalu = naluData.sliceArray(0 .. naluDataIndex - 1)

                if(currentNalu.size > NALU_HEADER.size) {
                    // Byte 4 follows the start code; its low five bits give the type, for example
                    // 0x67 and 0x1F gives 7.
                    feedDecoder(currentNalu, VideoFrameType.videoTypeById((0x1F and currentNalu[4].toInt()).toByte()))
                }
                naluDataIndex = 0
            }
            naluDataIndex++
        }
    }

}
