/*
 * Holds a list of FrameValue keyframes and, on request, wraps them in a new FrameValueAnimation
 * that interpolates between them.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableFrameValue extends BaseAnimatableValue<FrameValue, FrameValue> {

    public AnimatableFrameValue(List<Keyframe<FrameValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<FrameValue, FrameValue> createAnimation() {
        return new FrameValueAnimation(keyframes);
    }
}
