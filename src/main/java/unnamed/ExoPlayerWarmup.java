package unnamed;

public final class ExoPlayerWarmup {

    static {
        // Reads the static field so that its class gets initialized together with this one.
        com.applovin.exoplayer2.d.h.a instance = com.applovin.exoplayer2.d.h.a.b;
    }

    /**
     * Empty; calling it only forces the static initializer above to run.
     */
    public static void warmUp() {
    }

}
