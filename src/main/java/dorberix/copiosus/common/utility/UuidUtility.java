package dorberix.copiosus.common.utility;

import java.nio.ByteBuffer;
import java.util.UUID;

public class UuidUtility {

    /**
     * The 16 bytes of the UUID, most significant first. null gives null.
     */
    public static byte[] getBytesFromUUID(UUID uuid) {
        if (uuid == null) {
            return null;
        }

        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        return buffer.array();
    }

    /**
     * Reverse of getBytesFromUUID; reads the first 16 bytes. null gives null.
     */
    public static UUID getUUIDFromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new UUID(buffer.getLong(), buffer.getLong());
    }
}
