package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Each call builds a new FrameValueAnimation over the same keyframes.
 */
public class ListFactoryAdapter extends BaseKeyframeAnimation<FrameValue, FrameValue> {

    public ListFactoryAdapter(List<Keyframe<FrameValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<FrameValue, FrameValue> createAnimation() {
        return new FrameValueAnimation(keyframes);
    }
}
