package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * One object serves several callback interfaces, and the caller decides which method applies by
 * the interface it receives; kind is read only in invoke.
 */
public final class DeferredCallback implements CodelessTrigger.Listener, com.applovin.exoplayer2.l.p.a,
        com.applovin.impl.sdk.utils.b.a, SynchronizationGuard.CriticalSection, ListenerSet.Event {

    /**
     * Only invoke reads this: 0 and 4 pick their own branches, and any other value takes the
     * default branch.
     */
    public final int kind;

    public final Object target;
    public final Object payload;

    public DeferredCallback(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // checks the codeless session for the app id when both codeless flags are on
    public void onTrigger() {
        AppSettings settings = (AppSettings) this.target;
        String appId = (String) this.payload;
        CodelessSessions sessions = CodelessSessions.INSTANCE;
        // When CrashGuard reports CodelessSessions disabled, nothing is checked and nothing is
        // thrown.
        if (CrashGuard.isDisabled(CodelessSessions.class)) {
            return;
        }
        try {
            ParamChecks.checkNotNull(appId, "$appId");
            // This stays false when UserSettings is disabled or its setup throws, so no session
            // check happens then.
            boolean setupEnabled = false;
            // A null settings object counts as codeless events being off.
            boolean eventsEnabled = settings != null && settings.codelessEventsEnabled;
            SdkCore sdk = SdkCore.INSTANCE;
            UserSettings userSettings = UserSettings.INSTANCE;
            if (!CrashGuard.isDisabled(UserSettings.class)) {
                try {
                    userSettings.ensureInitialized();
                    setupEnabled = UserSettings.codelessSetup.isEnabled();
                } catch (Throwable t) {
                    CrashGuard.handle(t, UserSettings.class);
                }
            }
            if (eventsEnabled && setupEnabled) {
                CodelessSessions.INSTANCE.check(appId);
            }
        } catch (Throwable t) {
            CrashGuard.handle(t, CodelessSessions.class);
        }
    }

    @Override
    public Object execute() {
        // The casts expect the target and payload this instance was built with; other types throw
        // ClassCastException.
        return Uploader.d((Uploader) this.target, (TransportContext) this.payload);
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                com.applovin.exoplayer2.a.a.E((com.applovin.exoplayer2.a.b.a) this.target, (String) this.payload, (com.applovin.exoplayer2.a.b) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) this.target, (PlaybackException) this.payload, (AnalyticsListener) obj);
                return;
            // Every kind other than 0 and 4 lands here.
            default:
                DefaultAnalyticsCollector.C((AnalyticsListener.EventTime) this.target, (MediaLoadData) this.payload, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d.d((com.applovin.impl.mediation.debugger.b.a.a) this.target, (com.applovin.impl.sdk.o) this.payload, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }
}
