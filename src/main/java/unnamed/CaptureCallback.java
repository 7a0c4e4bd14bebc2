package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Holds three captured values and serves three unrelated callback interfaces. Each method casts
 * the fields to the types its target needs, so an instance works only for the interface whose
 * types it was built with. Any other call throws ClassCastException.
 */
public final class CaptureCallback implements com.applovin.exoplayer2.l.p.a, com.applovin.impl.sdk.utils.b.a,
        SynchronizationGuard.CriticalSection {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public CaptureCallback(Object p1, Object p2, Object p3) {
        this.firstArg = p1;
        this.secondArg = p2;
        this.thirdArg = p3;
    }

    @Override
    public void invoke(Object p1) {
        com.applovin.exoplayer2.a.a.l((com.applovin.exoplayer2.a.b.a) this.firstArg, (com.applovin.exoplayer2.v) this.secondArg,
                (com.applovin.exoplayer2.c.h) this.thirdArg, (com.applovin.exoplayer2.a.b) p1);
    }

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
        // Returns the scheduler call's result as the critical section's value.
        return DefaultScheduler.b((DefaultScheduler) this.firstArg, (TransportContext) this.secondArg, (EventInternal) this.thirdArg);
    }
}
