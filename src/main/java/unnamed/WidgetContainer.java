package unnamed;

import java.util.ArrayList;

/**
 * A widget holding child widgets. Laying out gives each child that matches constraints on an
 * axis the container's size on that axis.
 */
public class WidgetContainer extends LayoutWidget {
    public final ArrayList<LayoutWidget> children = new ArrayList<>();
    public boolean graphDirty = true;

    public void invalidateGraph() {
        graphDirty = true;
    }

    public void performLayout() {
        for (LayoutWidget child : children) {
            if (child.getHorizontalBehavior() == 3) {
                child.setWidth(width);
            }
            if (child.getVerticalBehavior() == 3) {
                child.setHeight(height);
            }
        }
        graphDirty = false;
    }
}
