package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import androidx.annotation.NonNull;

/**
 * Stretches and rotates a pattern path so that it runs from a given start
 * point to a given end point.
 */
public class PatternPathEffect extends PathEffectBase {
    /**
     * The normalized path to use as the pattern
     */
    public final Path normalizedPath = new Path();

    /**
     * The transformation matrix to use for converting the normalizedPath to
     * the dynamically calculated shape.
     */
    public final Matrix matrix = new Matrix();

    /**
     * Create a new PatternPathEffect using the pattern defined by a given
     * path. The pattern is normalized so that it runs from (0, 0) to (1, 0).
     *
     * @param pattern The path to base the pattern off of.
     */
    public PatternPathEffect(Path pattern) {
        final PathMeasure pathMeasure = new PathMeasure(pattern, false);
        final float pathLength = pathMeasure.getLength();

        final float[] endPoint = new float[2];
        pathMeasure.getPosTan(pathLength, endPoint, null);

        final float[] startPoint = new float[2];
        pathMeasure.getPosTan(0f, startPoint, null);

        final float x = endPoint[0] - startPoint[0];
        final float y = endPoint[1] - startPoint[1];

        // The start-to-end distance must be nonzero, because its inverse scales the pattern below.
        if (startPoint[0] == endPoint[0] && startPoint[1] == endPoint[1]) {
            throw new IllegalArgumentException("pattern must not end at the starting point");
        }

        // Moves the start to the origin, scales the start-to-end distance to 1, then rotates the
        // end onto the positive x axis. E.g. start (2,0) and end (2,4) give length 4, scale 0.25
        // and a rotation of -90 degrees.
        matrix.setTranslate(-startPoint[0], -startPoint[1]);

        final float d = 1f / (float)Math.sqrt(x * x + y * y);
        matrix.postScale(d, d);

        matrix.postRotate((float)Math.toDegrees(-Math.atan2(y, x)));

        // The pattern path itself is left unchanged; the result goes into normalizedPath.
        pattern.transform(matrix, normalizedPath);
    }

    @NonNull
    @Override
    public Path getPath(float startX, float startY, float endX, float endY) {
        // Reverses the normalization: scale to the requested length, rotate to its angle, then
        // move to the start point.
        final float x = endX - startX;
        final float y = endY - startY;

        final double radians = Math.atan2(y, x);
        final float distance = (float)Math.sqrt(x * x + y * y);

        // Every call overwrites the one shared matrix, so calls must not run concurrently. Equal
        // start and end points shrink the pattern to zero size.
        matrix.setScale(distance, distance);
        matrix.postRotate((float)Math.toDegrees(radians));
        matrix.postTranslate(startX, startY);

        final Path path = new Path();
        normalizedPath.transform(matrix, path);

        return path;
    }
}
