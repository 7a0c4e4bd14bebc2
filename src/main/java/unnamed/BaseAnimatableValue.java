package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * An animatable value: its keyframes, and the animation that plays them.
 */
public abstract class BaseAnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract KeyframeAnimation<V, O> createAnimation();
}
