package unnamed;

/**
 * Contains a scale factor for the x and y axis
 */
public class ScaleFactor {
    public float scaleX, scaleY;

    @Override
    public String toString() {
        // For 2 and 0.5, this prints "2.0x0.5".
        return scaleX + "x" + scaleY;
    }

    /**
     * Defaults to 1 on both axes, leaving sizes unchanged.
     */
    public ScaleFactor() {
        this.scaleX = 1;
        this.scaleY = 1;
    }

    public ScaleFactor(float fx, float fy) {
        this.scaleX = fx;
        this.scaleY = fy;
    }
}
