package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's width in pixels and its density, read once from the system's display metrics.
 */
public class ScreenMetrics {
    public static final ScreenMetrics instance = new ScreenMetrics();

    public final int width;
    public final float density;

    private ScreenMetrics() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        density = metrics.density;
    }
}
