/*
 * Delivers one media-source load event to a listener when run. The fields are typed Object and
 * cast only inside run, so owner must be an EventDispatcher and listener a
 * MediaSourceEventListener, or run throws ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class DispatchRunnable implements Runnable {
    public final int eventType;

    /**
     * Supplies the window index and media period id passed with each callback; they are read when
     * run executes, not at construction.
     */
    public final Object owner;

    public final Object listener;

    /**
     * Cast to LoadEventInfo and handed to the listener unchanged, as loadData is cast to
     * MediaLoadData.
     */
    public final Object loadInfo;

    public final Object loadData;

    public DispatchRunnable(Object owner, Object listener, Object loadInfo, Object loadData, int eventType) {
        this.eventType = eventType;

        this.owner = owner;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
    }

    @Override
    public final void run() {
        // Only 0 reports a started load; every other value, not just 1, a completed one. Both go to
        // the listener with the dispatcher's window and period.
        switch (eventType) {
            case 0:
                MediaSourceEventListener.EventDispatcher starter = (MediaSourceEventListener.EventDispatcher) owner;
                ((MediaSourceEventListener) listener).onLoadStarted(starter.windowIndex, starter.mediaPeriodId,
                        (LoadEventInfo) loadInfo, (MediaLoadData) loadData);
                return;
            default:
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) owner;
                ((MediaSourceEventListener) listener).onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId,
                        (LoadEventInfo) loadInfo, (MediaLoadData) loadData);
                return;
        }
    }
}
