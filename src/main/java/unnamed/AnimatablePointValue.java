package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatablePointValue extends BaseAnimatableValue<PointF, PointF> {
  public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<PointF, PointF> createAnimation() {
    // Each call builds a new PointKeyframeAnimation over the same keyframes list.
    return new PointKeyframeAnimation(keyframes);
  }
}
