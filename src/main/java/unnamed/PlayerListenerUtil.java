package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class PlayerListenerUtil {

  /**
   * This returns false for any instance, including null.
   */
  public static boolean hasPendingState(DrmSession instance) {
    return false;
  }

  public static void replaceListeners(
      @Nullable DrmSession first, @Nullable DrmSession second) {
    // Passing the same instance twice, or null twice, does nothing.
    if (first == second) {
      return;
    }
    // second (the new session) is acquired before first (the previous one) is released.
    if (second != null) {
      second.acquire(null);
    }
    if (first != null) {
      first.release(null);
    }
  }
}
