package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class DispatchRunnable implements Runnable {
    public final int eventType;

    public final Object owner;

    public final Object listener;

    public final Object loadInfo;

    public final Object loadData;

    /**
     * The four objects must match the types cast in run for the chosen eventType, or run throws
     * ClassCastException.
     */
    public DispatchRunnable(Object owner, Object listener, Object loadInfo, Object loadData, int eventType) {
        this.eventType = eventType;

        this.owner = owner;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
    }

    @Override
    public final void run() {
        // Only 0 takes the com.applovin branch; every other value, not just 1, uses the
        // MediaSourceEventListener dispatcher.
        switch (eventType) {
            case 0:
                com.applovin.exoplayer2.h.q.a.e((com.applovin.exoplayer2.h.q.a) owner, (com.applovin.exoplayer2.h.q) listener,
                        (com.applovin.exoplayer2.h.j) loadInfo, (com.applovin.exoplayer2.h.m) loadData);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.f((MediaSourceEventListener.EventDispatcher) owner,
                        (MediaSourceEventListener) listener, (LoadEventInfo) loadInfo, (MediaLoadData) loadData);
                return;
        }
    }
}
