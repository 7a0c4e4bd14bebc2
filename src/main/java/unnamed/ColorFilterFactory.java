/*
 * Builds a BlendModeColorFilter, which needs API 29. The mode arrives as Object and must be a
 * BlendMode, or the cast throws ClassCastException.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.Q)
public class ColorFilterFactory {
    public static ColorFilter createBlendModeFilter(int color, Object mode) {
        return new BlendModeColorFilter(color, (BlendMode)mode);
    }
}
