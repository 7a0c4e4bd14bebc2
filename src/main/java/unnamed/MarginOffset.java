package unnamed;

/**
 * Pixel offsets applied to a highlight tips view after it has been placed: left and top move it
 * right and down, right and bottom move it left and up.
 */
public class MarginOffset {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public MarginOffset(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
