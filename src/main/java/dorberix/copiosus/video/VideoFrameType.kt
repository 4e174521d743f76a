package dorberix.copiosus.video

/**
 * H.264 NAL unit types (nal_unit_type, the low five bits of the unit's first byte).
 */
enum class VideoFrameType(private val id: Byte) {
    UNKNOWN(0),
    SLICE(1),
    SLICE_PARTITION_A(2),
    SLICE_PARTITION_B(3),
    SLICE_PARTITION_C(4),
    IDR(5),
    SEI(6),
    SPS(7),
    PPS(8),
    ACCESS_UNIT_DELIMITER(9),
    END_OF_SEQUENCE(10),
    END_OF_STREAM(11),
    FILLER(12);

    /** SPS and PPS are fed to the decoder as codec configuration. */
    fun isConfigurationFrame(): Boolean = this == SPS || this == PPS

    companion object {
        /** Types without an entry here (0, 13..31) give UNKNOWN. */
        fun videoTypeById(id: Byte): VideoFrameType = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
