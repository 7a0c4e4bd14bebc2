/*
 * Static math helpers for 2D points and scalars: adding points into a new PointF, clamping, floor
 * modulo, linear interpolation through the Lottie utility, and adding a matching key-path element
 * to a result list. tempPoint is one shared, mutable PointF created when the class loads.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public class VectorMath {
    public static PointF tempPoint;

    static {
        VectorMath.tempPoint = new PointF();
    }

    public static PointF addPoints(final PointF pointF, final PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    /**
     * Clamps value into [min, max]. If min > max, the result is always min.
     */
    public static float clampFloat(final float value, final float min, final float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(final int value, final int min, final int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int floorMod(final float dividend, final float divisor) {
        // Both arguments are first truncated toward zero, and the quotient is floored so the
        // result takes the divisor's sign. Example: -7 and 3 give quotient -2 and remainder -1, so
        // the floored quotient is -3 and the result is -7 - 3*(-3) = 2. A divisor that truncates
        // to 0 throws ArithmeticException.
        final int quotient = (int)dividend / (int)divisor;
        final boolean sameSign = ((int)dividend ^ (int)divisor) >= 0;
        final int remainder = (int)dividend % (int)divisor;
        int floorQuotient = quotient;
        if (!sameSign) {
            floorQuotient = quotient;
            if (remainder != 0) {
                floorQuotient = quotient - 1;
            }
        }
        return (int)dividend - (int)divisor * floorQuotient;
    }

    public static void collectMatching(final KeyPath node, final int depth, final List<KeyPath> list, final KeyPath parent, final KeyPathElementContent element) {
        // Only an element whose name the key path matches at this depth is added, as the parent
        // path extended by that name and resolved to the element.
        if (node.matches(element.getName(), depth)) {
            list.add(parent.addKey(element.getName()).resolve(element));
        }
    }

    public static float lerp(final float start, final float end, final float fraction) {
        return MiscUtils.lerp(start, end, fraction);
    }
}
