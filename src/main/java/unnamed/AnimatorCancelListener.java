package unnamed;

import android.animation.Animator;

import androidx.annotation.NonNull;
import androidx.core.os.CancellationSignal;

/**
 * Ends the specified animator when onCancel() is called
 */
public class AnimatorCancelListener implements CancellationSignal.OnCancelListener {
  @NonNull
  public final Animator animator;

  /**
   * The host (the fragment library's effects controller, not public) is not kept; only the
   * animator is stored.
   */
  public AnimatorCancelListener(@NonNull Object host, @NonNull Animator animator) {
    this.animator = animator;
  }

  @Override
  public void onCancel() {
    // end() rather than cancel(), so the animated properties are left at their final values.
    animator.end();
  }
}
