package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * One invoker for two listener interfaces, with the constructor fixing kind. Note that the two
 * constructors take flag and index in opposite orders.
 */
public final class EventInvoker implements com.applovin.exoplayer2.l.p.a, ListenerSet.Event {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final int index;

    public EventInvoker(com.applovin.exoplayer2.a.b.a eventTime, boolean flag, int index) {
        this.kind = 0;
        this.target = eventTime;
        this.flag = flag;
        this.index = index;
    }

    public EventInvoker(AnalyticsListener.EventTime eventTime, int index, boolean flag) {
        this.kind = 1;
        this.target = eventTime;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        // Any kind other than 0 takes the DefaultAnalyticsCollector path. obj must be the listener
        // type that path casts to.
        switch (this.kind) {
            case 0:
                com.applovin.exoplayer2.a.a.W((com.applovin.exoplayer2.a.b.a) this.target, this.flag, this.index, (com.applovin.exoplayer2.a.b) obj);
                return;
            default:
                DefaultAnalyticsCollector.b((AnalyticsListener.EventTime) this.target, this.index, this.flag, (AnalyticsListener) obj);
                return;
        }
    }
}
