package unnamed;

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
     * Throws if either end value is missing. A value callback returning non-null overrides the
     * interpolation.
     */
    public float getValueForKeyframe(Keyframe<Float> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null)
            throw new IllegalStateException("Missing values for keyframe.");
        if (this.valueCallback != null) {
            Float value = (Float) this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), progress);
            if (value != null)
                return value.floatValue();
        }
        // The float fields are filled from the boxed values on first use, while they still hold
        // the -3987645.8F marker, and are reused afterwards.
        if (keyframe.startValueFloat == -3987645.8F)
            keyframe.startValueFloat = keyframe.startValue.floatValue();
        float startValue = keyframe.startValueFloat;
        if (keyframe.endValueFloat == -3987645.8F)
            keyframe.endValueFloat = keyframe.endValue.floatValue();
        float endValue = keyframe.endValueFloat;
        return MathUtils.lerp(startValue, endValue, keyframeProgress);
    }
}
