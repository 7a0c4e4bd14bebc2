package unnamed;

import java.util.ArrayList;

/**
 * Measures layout widgets through a Measurer. One MeasureResult is reused for every call, so each
 * call overwrites the values from the previous one.
 */
public class ConstraintMeasureHelper {

    public final ArrayList<LayoutWidget> widgetsList = new ArrayList<>();
    public MeasureResult measureResult = new MeasureResult();
    public WidgetContainer layout;

    public ConstraintMeasureHelper(WidgetContainer layout) {
        this.layout = layout;
    }

    /**
     * Returns the needsRedo flag as left by the measurer. It is reset to false before each
     * measure.
     */
    public final boolean measureWidget(Measurer measurer, LayoutWidget currentWidget, int maxDimension) {
        int horizontalBehavior = currentWidget.getHorizontalBehavior();
        int verticalBehavior = currentWidget.getVerticalBehavior();
        int horizontalDimension = currentWidget.getWidth();
        int verticalDimension = currentWidget.getHeight();
        measureResult.widthMode = horizontalBehavior;
        measureResult.heightMode = verticalBehavior;
        measureResult.width = horizontalDimension;
        measureResult.height = verticalDimension;
        measureResult.needsRedo = false;
        measureResult.maxDimensionsUsed = maxDimension;

        boolean isHorizontalMatchConstraints = (measureResult.widthMode == 3);
        boolean isVerticalMatchConstraints = (measureResult.heightMode == 3);
        boolean horizontalUseRatio = isHorizontalMatchConstraints && currentWidget.dimensionRatio > 0;
        boolean verticalUseRatio = isVerticalMatchConstraints && currentWidget.dimensionRatio > 0;
        // Special behaviour for ratio resize.
        if (horizontalUseRatio && currentWidget.resolvedMatchConstraintDefault[0] == 4) {
            measureResult.widthMode = 1;
        }
        if (verticalUseRatio && currentWidget.resolvedMatchConstraintDefault[1] == 4) {
            measureResult.heightMode = 1;
        }

        measurer.measure(currentWidget, measureResult);
        // The measurer must have filled measuredWidth, measuredHeight, wrapped and baseline before
        // they are copied back here.
        currentWidget.setWidth(measureResult.measuredWidth);
        currentWidget.setHeight(measureResult.measuredHeight);
        currentWidget.hasBaseline = measureResult.wrapped;
        currentWidget.setBaselineDistance(measureResult.baseline);
        // Reset so that a stale value is not carried into the next use of the shared result.
        measureResult.maxDimensionsUsed = 0;
        return measureResult.needsRedo;
    }

    /**
     * Measures one widget: reads the modes and sizes from the result and fills in the measured
     * values.
     */
    public interface Measurer {
        void measure(LayoutWidget widget, MeasureResult result);
    }

    /**
     * Measure result structure used as input/output during measure pass.
     */
    public static class MeasureResult {
        public int widthMode;
        public int heightMode;
        public int width;
        public int height;

        public int measuredWidth;
        public int measuredHeight;
        public int baseline;
        public boolean wrapped;
        public boolean needsRedo;
        public int maxDimensionsUsed;
    }

    /**
     * Sets the container's size, keeping it no smaller than its minimum size, then lays out
     * this helper's layout.
     *
     * @param constraintWidget the container itself
     * @param maxWidth Width to give the container
     * @param maxHeight Height to give the container
     */
    public final void applyMaxSize(WidgetContainer constraintWidget, int maxWidth, int maxHeight) {
        // Both minimums are zeroed while the size is set and restored afterwards.
        int prevMinWidth = constraintWidget.minWidth;
        int prevMinHeight = constraintWidget.minHeight;
        constraintWidget.setMinWidth(0);
        constraintWidget.setMinHeight(0);
        constraintWidget.width = maxWidth;
        int baseWidth = constraintWidget.minWidth;
        // The clamp compares against the minimum as it stands after setMinWidth(0), not against
        // the saved prevMinWidth.
        if (maxWidth < baseWidth) {
            constraintWidget.width = baseWidth;
        }
        constraintWidget.height = maxHeight;
        int baseHeight = constraintWidget.minHeight;
        if (maxHeight < baseHeight) {
            constraintWidget.height = baseHeight;
        }
        constraintWidget.setMinWidth(prevMinWidth);
        constraintWidget.setMinHeight(prevMinHeight);
        // Lays out this helper's own layout, which need not be the widget passed in.
        layout.performLayout();
    }

    /**
     * Keeps only children with behavior 3 on either axis. The list is cleared first, so results
     * from an earlier container do not remain.
     */
    public void collectFixedWidgets(WidgetContainer childLayout) {
        widgetsList.clear();
        int widgetCount = childLayout.children.size();
        for (int i=0;i<widgetCount;i++) {
            LayoutWidget widget = childLayout.children.get(i);
            if (widget.getHorizontalBehavior() == 3 || widget.getVerticalBehavior() == 3) {
                widgetsList.add(widget);
            }
        }
        childLayout.invalidateGraph();
    }
}
