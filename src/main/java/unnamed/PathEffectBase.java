package unnamed;

import android.graphics.Path;

import androidx.annotation.NonNull;

/**
 * Makes the path to draw between a start point and an end point.
 */
public abstract class PathEffectBase {
    @NonNull
    public abstract Path getPath(float startX, float startY, float endX, float endY);
}
