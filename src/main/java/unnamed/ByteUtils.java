/*
 * Converts between primitive numbers and their byte forms in a chosen byte order, reading from and
 * writing to the start of an array. Any order other than ByteOrder.LITTLE_ENDIAN, null included,
 * takes the big-endian path, and LITTLE_ENDIAN_ORDER is always little-endian.
 */
package unnamed;

import java.nio.ByteOrder;

public class ByteUtils {
    public static final ByteOrder LITTLE_ENDIAN_ORDER = ByteOrder.LITTLE_ENDIAN;
    static {
        if (!"little".equals(System.getProperty("sun.cpu.endian"))) {
            ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
        }
    }
    /**
     * Reinterprets the eight bytes read by readLong as an IEEE 754 bit pattern without numeric
     * conversion.
     */
    public static double readDouble(byte[] bytes, ByteOrder byteOrder) {
        return Double.longBitsToDouble(readLong(bytes, byteOrder));
    }
    /**
     * Only bytes 0 to 3 are read; masking with 255 stops negative bytes from sign-extending. Bytes
     * {1,0,0,0} give 1 little-endian and 16777216 big-endian.
     */
    public static int readInt(byte[] bytes, ByteOrder byteOrder) {
        if (ByteOrder.LITTLE_ENDIAN == byteOrder) {
            return ((bytes[0] & 255) | ((bytes[1] & 255) << 8) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24));
        }
        return ((bytes[3] & 255) | ((bytes[2] & 255) << 8) | ((bytes[1] & 255) << 16) | ((bytes[0] & 255) << 24));
    }
    public static long readLong(byte[] bytes, ByteOrder byteOrder) {
        long value = 0;
        int i = 0;
        if (ByteOrder.LITTLE_ENDIAN == byteOrder) {
            // Walking from byte 7 down shifts byte 7 to the top, leaving byte 0 as the lowest
            // byte.
            for (int index = 7; index >= 0; index--) {
                value = (value << 8) | (bytes[0 + index] & 255);
            }
        } else {
            while (i < 8) {
                value = (value << 8) | (bytes[0 + i] & 255);
                i++;
            }
        }
        return value;
    }
    /**
     * The cast keeps the low 16 bits, so bytes {0xFF,0xFF} give -1 in either order.
     */
    public static short readShort(byte[] bytes, ByteOrder byteOrder) {
        if (ByteOrder.LITTLE_ENDIAN == byteOrder) {
            return (short) ((bytes[0] & 255) | ((bytes[1] & 255) << 8));
        }
        return (short) ((bytes[1] & 255) | ((bytes[0] & 255) << 8));
    }
    public static byte[] intToBytes(int value, ByteOrder byteOrder) {
        if (ByteOrder.LITTLE_ENDIAN == byteOrder) {
            return new byte[]{(byte) (value & 255), (byte) ((value >> 8) & 255), (byte) ((value >> 16) & 255), (byte) ((value >> 24) & 255)};
        }
        return new byte[]{(byte) ((value >> 24) & 255), (byte) ((value >> 16) & 255), (byte) ((value >> 8) & 255), (byte) (value & 255)};
    }
    public static byte[] longToBytes(long value, ByteOrder byteOrder) {
        byte[] bytes = new byte[8];
        if (ByteOrder.LITTLE_ENDIAN == byteOrder) {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) ((int) (value & 255));
                // The arithmetic shift fills with sign bits, but only the low 8 bits are taken
                // each step, so negative values still round-trip through readLong.
                value >>= 8;
            }
        } else {
            for (int index = bytes.length - 1; index >= 0; index--) {
                bytes[index] = (byte) ((int) (value & 255));
                value >>= 8;
            }
        }
        return bytes;
    }
    public static byte[] shortToBytes(short s, ByteOrder byteOrder) {
        byte[] bytes = new byte[2];
        if (ByteOrder.LITTLE_ENDIAN == byteOrder) {
            bytes[0] = (byte) (s & 255);
            bytes[1] = (byte) ((s >> 8) & 255);
        } else {
            bytes[1] = (byte) (s & 255);
            bytes[0] = (byte) ((s >> 8) & 255);
        }
        return bytes;
    }
}
