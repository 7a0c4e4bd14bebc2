/*
 * Animates a float across Lottie keyframes. A value callback, when set, can override each value;
 * otherwise the keyframe's start and end are linearly interpolated. getValue and getCurrentValue
 * both route through getValueForKeyframe, the latter using the current keyframe and the
 * interpolated progress.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class FloatKeyframeAnimation extends KeyframeAnimation {
    public FloatKeyframeAnimation(List frames) {
        super(frames);
    }

    @Override
    public Object getValue(Keyframe frame, float keyframeProgress) {
        return getValueForKeyframe(frame, keyframeProgress);
    }

    public float getCurrentValue() {
        return getValueForKeyframe(getCurrentKeyframe(), getInterpolatedProgress());
    }

    /**
     * Throws IllegalStateException if either end value is missing, even when a callback is set.
     */
    public float getValueForKeyframe(Keyframe<Float> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null)
            throw new IllegalStateException("Missing values for keyframe.");
        if (this.valueCallback != null) {
            // The callback receives the frame range, both values, the keyframe progress, the
            // linear progress and the overall progress; a null answer falls back to interpolation.
            Float value = (Float) this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), progress);
            if (value != null)
                return value.floatValue();
        }
        // The keyframe fills its float values from the boxed values on first use and reuses them
        // afterwards.
        float startValue = keyframe.getStartValueFloat();
        float endValue = keyframe.getEndValueFloat();
        // Example: start 10, end 20 and progress 0.25 give 12.5.
        return MiscUtils.lerp(startValue, endValue, keyframeProgress);
    }
}
