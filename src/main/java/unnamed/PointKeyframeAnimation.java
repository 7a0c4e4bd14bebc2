/*
 * Moves a point in a straight line between a keyframe's start and end, interpolating x and y
 * separately.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Moves a point in a straight line from a keyframe's start to its end.
 */
public class PointKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {
    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        // Both ends are required; a keyframe missing either one fails instead of producing a
        // partial point.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        // For example, start (0, 0), end (10, 20) and progress 0.25 give (2.5, 5). A new PointF is
        // returned on each call.
        return new PointF(MiscUtils.lerp(start.x, end.x, keyframeProgress), MiscUtils.lerp(start.y, end.y, keyframeProgress));
    }
}
