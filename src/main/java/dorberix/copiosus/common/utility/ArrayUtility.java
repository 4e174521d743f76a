/*
 * Joins two byte arrays into a new array that holds a's bytes followed by b's.
 */
package dorberix.copiosus.common.utility;

import java.lang.reflect.Array;

public class ArrayUtility {
    public static byte[] concat(byte[] a, byte[] b) {
        int aLength = a.length;
        int bLength = b.length;
        // Neither input may be null; two empty inputs give an empty array.
        byte[] c = (byte[]) Array.newInstance(a.getClass().getComponentType(), aLength + bLength);
        System.arraycopy(a, 0, c, 0, aLength);
        System.arraycopy(b, 0, c, aLength, bLength);
        return c;
    }
}
