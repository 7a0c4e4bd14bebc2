package unnamed;

/** Lower-case hex text of numbers and byte arrays. */
public final class HexUtils {
    private HexUtils() {
    }

    /** 16 digits, zero-padded. */
    public static String valueToHex(long value) {
        return String.format("%016x", value);
    }

    /** Two digits a byte, no separator. */
    public static String bytesToHex(byte[] bytes) {
        return HexEncoding.format(bytes);
    }
}
