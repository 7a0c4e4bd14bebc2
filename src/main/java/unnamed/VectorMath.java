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
     * Clamps n into [n2, n3]. If n2 > n3, the result is always n2.
     */
    public static float clampFloat(final float n, final float n2, final float n3) {
        return Math.max(n2, Math.min(n3, n));
    }

    public static int clampInt(final int n, final int n2, final int n3) {
        return Math.max(n2, Math.min(n3, n));
    }

    /**
     * Both arguments are truncated to int first, and the result takes the sign of the divisor. For
     * example, floorMod(-7, 3) gives 2, not -1. A divisor that truncates to 0 throws
     * ArithmeticException.
     */
    public static int floorMod(final float n, final float n2) {
        final int n3 = (int)n / (int)n2;
        final boolean b = ((int)n ^ (int)n2) >= 0;
        final int n4 = (int)n % (int)n2;
        int n5 = n3;
        if (!b) {
            n5 = n3;
            if (n4 != 0) {
                // Signs differ and the division was inexact, so the truncated quotient is stepped
                // down to the floor.
                n5 = n3 - 1;
            }
        }
        return (int)n - (int)n2 * n5;
    }

    public static void collectMatching(final KeyPath node, final int n, final List<KeyPath> list, final KeyPath parent, final KeyPathElementContent element) {
        if (node.matches(element.getName(), n)) {
            list.add(parent.addKey(element.getName()).resolve(element));
        }
    }

    public static float lerp(final float n, final float n2, final float n3) {
        return MiscUtils.lerp(n, n2, n3);
    }
}
