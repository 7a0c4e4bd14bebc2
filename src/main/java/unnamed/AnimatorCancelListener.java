package unnamed;

import android.animation.Animator;

import androidx.annotation.NonNull;

/**
 * Ends the specified animator when onCancel() is called
 */
public class AnimatorCancelListener implements CancelSignal.OnCancelListener {
  @NonNull
  public final Animator animator;

  /**
   * The host is not kept; only the animator is stored.
   */
  public AnimatorCancelListener(@NonNull androidx.fragment.app.c host, @NonNull Animator animator) {
    this.animator = animator;
  }

  @Override
  public void onCancel() {
    // end() rather than cancel(), so the animated properties are left at their final values.
    animator.end();
  }
}
