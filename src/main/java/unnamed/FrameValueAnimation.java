package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Steps from value to value: a keyframe's start value holds until the keyframe ends.
 */
public class FrameValueAnimation extends KeyframeAnimation<FrameValue, FrameValue> {
    public FrameValueAnimation(List<Keyframe<FrameValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public FrameValue getValue(Keyframe<FrameValue> keyframe, float keyframeProgress) {
        return keyframeProgress != 1.0f || keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
    }
}
