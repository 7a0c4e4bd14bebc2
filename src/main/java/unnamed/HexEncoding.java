package unnamed;

/** Text forms of byte arrays. */
public final class HexEncoding {
    private HexEncoding() {
    }

    /** Lower-case hex, two digits a byte, no separator; "null" for a null array. */
    public static String format(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
