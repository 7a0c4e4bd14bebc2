/*
 * Carries one playback analytics event so a ListenerSet can deliver it to each listener. The two
 * constructors differ only in parameter order, and that order fixes kind, which invoke uses to
 * choose the listener callback.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class EventInvoker implements ListenerSet.Event {
    public final int kind;
    /**
     * Holds the EventTime as Object; invoke casts it back.
     */
    public final Object target;
    public final boolean flag;
    public final int index;

    public EventInvoker(AnalyticsListener.EventTime eventTime, boolean flag, int index) {
        // The (EventTime, boolean, int) overload yields kind 0.
        this.kind = 0;
        this.target = eventTime;
        this.flag = flag;
        this.index = index;
    }

    public EventInvoker(AnalyticsListener.EventTime eventTime, int index, boolean flag) {
        // The (EventTime, int, boolean) overload yields kind 1.
        this.kind = 1;
        this.target = eventTime;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 reports play-when-ready (flag) with its reason (index); any other kind the device
        // volume (index) and mute (flag). listener must be an AnalyticsListener.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onPlayWhenReadyChanged((AnalyticsListener.EventTime) this.target, this.flag, this.index);
                return;
            default:
                ((AnalyticsListener) listener).onDeviceVolumeChanged((AnalyticsListener.EventTime) this.target, this.index, this.flag);
                return;
        }
    }
}
