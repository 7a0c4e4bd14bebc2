/*
 * Static helpers that OR int values together or mask one value down to chosen bits.
 */
package unnamed;

import android.annotation.SuppressLint;

public final class BitFlags {
    public static int of(int value) {
        // Zero operands leave the value unchanged, so of(5) returns 5.
        return combine(value, 0, 0);
    }

    @SuppressLint("WrongConstant")
    public static int combine(int first, int second, int third) {
        return first | second | third;
    }

    // keeps only the lowest three bits
    @SuppressLint("WrongConstant")
    public static int lowBits(int value) {
        return value & 7;
    }

    // keeps only the 0x20 bit
    @SuppressLint("WrongConstant")
    public static int flag32(int value) {
        // For example, 0x25 gives 0x20 and 0x05 gives 0.
        return value & 0x20;
    }
}
