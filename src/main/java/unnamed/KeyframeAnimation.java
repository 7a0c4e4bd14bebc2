package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Animates a value over keyframes: the progress picks the current keyframe and getValue
 * interpolates inside it.
 */
public abstract class KeyframeAnimation<K, A> {
    public final List<? extends Keyframe<K>> keyframes;
    public float progress;
    public LottieValueCallback<A> valueCallback;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    public Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        // Before the first keyframe its start holds, after the last one its end.
        return progress < keyframes.get(0).getStartProgress() ? keyframes.get(0) : keyframes.get(keyframes.size() - 1);
    }

    /** Progress through the current keyframe, 0 to 1, before its interpolator. */
    public float getLinearProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        float linear = (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
        return Math.max(0f, Math.min(1f, linear));
    }

    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }
}
