package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A rectangular hole in the highlight mask, the size of the highlighted view.
 */
public class RectShape {

    /** Adds the hole for a highlighted view occupying {@code bounds} to the mask path. */
    public void addTo(Path path, RectF bounds) {
        path.addRect(bounds, Path.Direction.CW);
    }
}
