package unnamed;

/**
 * Look of a horizontal video strip: item width and spacing in dp, and the most items shown.
 */
public class ListConfig {
    public static final ListConfig DEFAULT = new ListConfig(140, 8, 10);

    public final int itemWidthDp;
    public final int spacingDp;
    public final int maxItems;

    public ListConfig(int itemWidthDp, int spacingDp, int maxItems) {
        this.itemWidthDp = itemWidthDp;
        this.spacingDp = spacingDp;
        this.maxItems = maxItems;
    }
}
