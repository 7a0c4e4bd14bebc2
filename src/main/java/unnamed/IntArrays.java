package unnamed;

/** int-array helpers. */
public final class IntArrays {
    private IntArrays() {
    }

    /** 1, 2, ..., count: the 1-based codes of an enumeration of count values. */
    public static int[] sequence(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
