package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Entry animation of a NiftyDialogBuilder window, played on its panel when it is shown.
 */
public enum DialogAnimation {
    /** Fades the panel in while it scales up from 70% to full size. */
    FadeInScale;

    public void start(View view, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.7f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.7f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        set.setDuration(Math.abs(duration));
        set.start();
    }
}
