/*
 * Ends a speedometer needle animation. When the animator finishes, the gauge's n is set to speed
 * and its angle to b(speed), and then the optional onEnd callback runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import me.ibrahimsn.lib.Speedometer;

/**
 * When the needle animation ends, the speedometer holds the tested speed and onEnd runs.
 */
public final class SpeedEndListener extends AnimatorListenerAdapter {
    public final Speedometer speedometer;
    public final int speed;
    public final SpeedTestEndCallback onEnd;
    public final long duration;

    public SpeedEndListener(Speedometer speedometer, int speed, SpeedTestEndCallback onEnd, long duration) {
        this.speedometer = speedometer;
        this.speed = speed;
        this.onEnd = onEnd;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        speedometer.n = speed;
        speedometer.setAngle(speedometer.b(speed));
        // With no callback given, the needle stops at the final speed and nothing else happens.
        if (onEnd != null) {
            onEnd.invoke();
        }
    }
}
