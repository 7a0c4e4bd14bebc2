package unnamed;

/** Shared state of the byte-array helpers; ByteArrayComparator reads flags (0: no options). */
public final class ByteUtils2 {
    public static int flags;

    private ByteUtils2() {
    }
}
