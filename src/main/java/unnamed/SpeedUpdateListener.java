/*
 * Moves a Speedometer needle as its ValueAnimator runs: on each frame the animated value becomes
 * the needle angle.
 */
package unnamed;

import android.animation.ValueAnimator;

import me.ibrahimsn.lib.Speedometer;

/**
 * Moves the speedometer needle with its animator.
 */
public final class SpeedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Speedometer speedometer;
    public final int speed;
    public final SpeedTestEndCallback onEnd;
    public final long duration;

    public SpeedUpdateListener(Speedometer speedometer, int speed, SpeedTestEndCallback onEnd, long duration) {
        this.speedometer = speedometer;
        this.speed = speed;
        this.onEnd = onEnd;
        this.duration = duration;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Float values, such as one made by
        // ValueAnimator.ofFloat; an int animator would throw ClassCastException here.
        speedometer.setAngle((Float) animation.getAnimatedValue());
    }
}
