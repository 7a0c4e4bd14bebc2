package unnamed;

/** Shared state of the byte-array helpers; ByteArrayComparator reads flags (0: no options). */
public final class ByteArrayOptions {
    public static int flags;

    private ByteArrayOptions() {
    }
}
