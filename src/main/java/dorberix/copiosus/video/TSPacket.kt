package dorberix.copiosus.video

import java.nio.ByteBuffer

/**
 * One 188-byte MPEG-TS packet, read from the buffer's position up to its limit. Junk gives odd
 * values or a null payload, never an exception.
 */
class TSPacket(buffer: ByteBuffer) {
    val pid: Int
    val pus: Boolean
    /** Bytes after the header and adaptation field, on a payload-unit-start packet also after the PES header. */
    val payload: ByteArray?

    init {
        val start = buffer.position()
        val size = buffer.limit() - start
        fun u8(i: Int) = if (i < size) buffer.get(start + i).toInt() and 0xFF else 0

        pid = ((u8(1) and 0x1F) shl 8) or u8(2)
        pus = u8(1) and 0x40 != 0
        // adaptation_field_control: bit 1 = adaptation field (length byte + body), bit 0 = payload.
        val afc = (u8(3) shr 4) and 0x03
        var offset = if (afc and 0x02 != 0) 5 + u8(4) else 4
        var hasPayload = size >= 4 && afc and 0x01 != 0
        if (pus) {
            // PES header: 00 00 01, stream id, length (2), flags (2), header data length, header data.
            hasPayload = hasPayload && u8(offset) == 0 && u8(offset + 1) == 0 && u8(offset + 2) == 1
            offset += 9 + u8(offset + 8)
        }
        payload = if (hasPayload && offset < size) ByteArray(size - offset) { buffer.get(start + offset + it) } else null
    }
}
