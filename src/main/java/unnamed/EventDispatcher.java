/*
 * Holds three untyped arguments and a kind so one object can serve either as an AppLovin mediation
 * debugger click callback or as an ExoPlayer listener event. onClick forwards the stored three
 * arguments plus the clicked section and item to a static handler. invoke calls a load-started or
 * load-completed callback on each listener it is given. The meaning of the three arguments depends
 * on which path is used, so the instance must be built with arguments of the types that path casts
 * to.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class EventDispatcher implements com.applovin.impl.mediation.debugger.ui.d.d.a, ListenerSet.Event
{
    public final int kind;

    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public EventDispatcher(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.d.a
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a section, com.applovin.impl.mediation.debugger.ui.d.c item) {
        com.applovin.impl.mediation.debugger.ui.a.d.c((com.applovin.impl.mediation.debugger.ui.a.d) this.firstArg, (List) this.secondArg, (com.applovin.impl.sdk.o) this.thirdArg, section, item);
    }

    @Override
    public void invoke(Object event) {
        // Kind 0 reports a started load. Any other kind reports a completed load.
        // Each cast throws ClassCastException if the stored args or the event do not match that
        // branch.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) event).onLoadStarted((AnalyticsListener.EventTime) this.firstArg, (LoadEventInfo) this.secondArg, (MediaLoadData) this.thirdArg);
                return;
            default:
                ((AnalyticsListener) event).onLoadCompleted((AnalyticsListener.EventTime) this.firstArg, (LoadEventInfo) this.secondArg, (MediaLoadData) this.thirdArg);
                return;
        }
    }
}
