package unnamed;

/**
 * A set of sizes: a flag, seven dimensions as given, and the size of each item by index.
 */
public abstract class SizeSpec {
    public final boolean flag;
    public final int[] dimensions;

    public SizeSpec(boolean flag, int... dimensions) {
        this.flag = flag;
        this.dimensions = dimensions;
    }

    public abstract int getSizeForIndex(int index);

    public abstract int getMaxCount();
}
