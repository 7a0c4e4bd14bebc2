package unnamed;

public final class ExoPlayerWarmup {

    static {
        // Reads the static field so that its class gets initialized together with this one.
        com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference instance =
                com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference.EMPTY;
    }

    /**
     * Empty; calling it only forces the static initializer above to run.
     */
    public static void warmUp() {
    }

}
