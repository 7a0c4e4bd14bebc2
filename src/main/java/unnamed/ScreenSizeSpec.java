/*
 * Fixed size spec with at most ten items: any index up to 8 reports 156, and any later index
 * reports 155.
 */
package unnamed;

public final class ScreenSizeSpec extends SizeSpec {
    public ScreenSizeSpec() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int getSizeForIndex(int index) {
        if (index <= 8) {
            return 156;
        } else {
            return 155;
        }
    }

    @Override
    public int getMaxCount() {
        return 10;
    }
}
