package unnamed;

import androidx.annotation.Nullable;

public final class PlayerListenerUtil {

  /**
   * This returns false for any instance, including null.
   */
  public static boolean hasPendingState(com.applovin.exoplayer2.d.f instance) {
    return false;
  }

  public static void replaceListeners(
      @Nullable com.applovin.exoplayer2.d.f first, @Nullable com.applovin.exoplayer2.d.f second) {
    // Passing the same instance twice, or null twice, does nothing.
    if (first == second) {
      return;
    }
    // second is cleared before first.
    if (second != null) {
      second.a((com.applovin.exoplayer2.d.g.a) null);
    }
    if (first != null) {
      first.b(null);
    }
  }
}
