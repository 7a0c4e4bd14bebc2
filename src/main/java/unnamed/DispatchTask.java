package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class DispatchTask implements Runnable {

    // selects which dispatcher the target is
    public final int kind;
    public final Object target;
    public final int index;
    public final long positionUs;
    public final long elapsedUs;

    /**
     * kind comes last among the parameters but is assigned first.
     */
    public DispatchTask(Object target, int index, long positionUs, long elapsedUs, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.positionUs = positionUs;
        this.elapsedUs = elapsedUs;

    }

    @Override
    public final void run() {
        // Only 0 selects the first dispatcher type. Any other value casts target to
        // AudioRendererEventListener.EventDispatcher.
        switch (this.kind) {
            case 0:
                com.applovin.exoplayer2.b.g.a.i((com.applovin.exoplayer2.b.g.a)target, index, positionUs, elapsedUs);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher)target, index, positionUs, elapsedUs);
        }
    }
}
