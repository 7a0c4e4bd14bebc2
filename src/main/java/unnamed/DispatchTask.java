/*
 * A Runnable that holds three values and forwards them unchanged to an ExoPlayer audio
 * EventDispatcher's underrun method when run.
 */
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
     * kind is the last argument although it is stored first; target must be an EventDispatcher or
     * run throws ClassCastException.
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
        // Both kinds cast target to AudioRendererEventListener.EventDispatcher and report an
        // underrun through it.
        switch (this.kind) {
            // Any kind value, including negatives, reaches the same call.
            case 0:
                ((AudioRendererEventListener.EventDispatcher) target).underrun(index, positionUs, elapsedUs);
                return;
            default:
                ((AudioRendererEventListener.EventDispatcher) target).underrun(index, positionUs, elapsedUs);
        }
    }
}
