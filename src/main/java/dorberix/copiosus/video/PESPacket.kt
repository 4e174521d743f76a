package dorberix.copiosus.video

/**
 * The PES packet opened by a payload-unit-start TS packet; the following TS packets of its PID
 * carry the rest of its elementary stream.
 */
class PESPacket(ts: TSPacket) {
    private val pid = ts.pid

    /**
     * Returns the elementary-stream bytes ts adds to this packet, or null when it has none or
     * belongs to another PID.
     */
    fun Add(ts: TSPacket): ByteArray? {
        return if (ts.pid == pid) ts.payload else null
    }
}
