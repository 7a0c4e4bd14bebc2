/*
 * Holds three captured arguments and serves as a callback for three unrelated interfaces, each of
 * which casts those arguments to the types it needs. Which method may be called depends on what
 * the constructor received: an instance built for one interface throws ClassCastException if it is
 * used as another.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CaptureCallback implements ListenerSet.Event, com.applovin.impl.sdk.utils.b.a,
        SynchronizationGuard.CriticalSection {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public CaptureCallback(Object p1, Object p2, Object p3) {
        this.firstArg = p1;
        this.secondArg = p2;
        this.thirdArg = p3;
    }

    /**
     * Forwards an audio input format change to the given AnalyticsListener: the first argument is
     * the event time, the second the new Format and the third the decoder reuse evaluation.
     */
    @Override
    public void invoke(Object p1) {
        ((AnalyticsListener) p1).onAudioInputFormatChanged((AnalyticsListener.EventTime) this.firstArg, (Format) this.secondArg,
                (DecoderReuseEvaluation) this.thirdArg);
    }

    /**
     * Passes the three captured values and the created activity, which must be a
     * MaxDebuggerAdUnitDetailActivity, to the static method c.c.
     */
    @Override
    public void onActivityCreated(Activity p1)
    {
        com.applovin.impl.mediation.debugger.ui.a.c.c((com.applovin.impl.mediation.debugger.b.a.a) this.firstArg,
                (com.applovin.impl.mediation.debugger.ui.d.a) this.secondArg, (com.applovin.impl.sdk.o) this.thirdArg,
                (MaxDebuggerAdUnitDetailActivity) p1);
    }

    @Override
    public Object execute()
    {
        // Hands the event to the scheduler (it stores it and schedules an upload); the critical
        // section's value is null.
        ((DefaultScheduler) this.firstArg).schedule((TransportContext) this.secondArg, (EventInternal) this.thirdArg, error -> { });
        return null;
    }
}
