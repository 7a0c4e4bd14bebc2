/*
 * Holds a widget's sizing state as plain public fields. The size setters clamp to the current
 * minimums and the minimum setters clamp to zero, so setting the minimum first and then the size
 * keeps the size at least that minimum.
 */
package unnamed;

/**
 * A widget of a constraint layout: its size behaviour on each axis (3 = match constraints), its
 * size and minimum size, and its baseline.
 */
public class LayoutWidget {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public float dimensionRatio;
    public int[] resolvedMatchConstraintDefault = new int[2];
    public boolean hasBaseline;
    public int baselineDistance;

    public int getHorizontalBehavior() {
        return horizontalBehavior;
    }

    public int getVerticalBehavior() {
        return verticalBehavior;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Clamps against minWidth only at call time. Raising minWidth later does not grow a width
     * already set: setWidth(10) then setMinWidth(40) leaves width at 10, and writing the field
     * directly skips the clamp.
     */
    public void setWidth(int width) {
        this.width = Math.max(width, minWidth);
    }

    public void setHeight(int height) {
        this.height = Math.max(height, minHeight);
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = Math.max(minWidth, 0);
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = Math.max(minHeight, 0);
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }
}
