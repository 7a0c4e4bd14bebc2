/*
 * Carries a target, a payload and an int kind into whichever callback interface the caller uses: a
 * codeless trigger, a synchronization critical section, an analytics listener event, or an
 * activity-created hook. Each method casts target and payload to the types its own path needs. An
 * instance therefore works only through the interface matching the objects it was built with. Only
 * invoke reads kind.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredCallback implements CodelessTrigger.Listener,
        com.applovin.impl.sdk.utils.b.a, SynchronizationGuard.CriticalSection, ListenerSet.Event {

    /**
     * Selects the analytics callback in invoke: 0 and 4 pick specific methods, and any other value
     * falls through to onDownstreamFormatChanged.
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
        // If CodelessSessions is flagged as crashing, the whole check is skipped; any throwable
        // below is passed to CrashGuard instead of propagating.
        if (CrashGuard.isObjectCrashing(CodelessSessions.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(appId, "$appId");
            boolean setupEnabled = false;
            // A null settings object counts as codeless events being disabled.
            boolean eventsEnabled = settings != null && settings.codelessEventsEnabled;
            SdkCore sdk = SdkCore.INSTANCE;
            UserSettings userSettings = UserSettings.INSTANCE;
            // setupEnabled stays false when UserSettings is flagged as crashing or its
            // initialization throws, and either case blocks the session check.
            if (!CrashGuard.isObjectCrashing(UserSettings.class)) {
                try {
                    userSettings.ensureInitialized();
                    setupEnabled = UserSettings.codelessSetup.isEnabled();
                } catch (Throwable t) {
                    CrashGuard.handleThrowable(t, UserSettings.class);
                }
            }
            if (eventsEnabled && setupEnabled) {
                CodelessSessions.INSTANCE.check(appId);
            }
        } catch (Throwable t) {
            CrashGuard.handleThrowable(t, CodelessSessions.class);
        }
    }

    @Override
    public Object execute() {
        // The casts expect the target and payload this instance was built with; other types throw
        // ClassCastException. The uploader sends what is stored for the context; the value is null.
        ((Uploader) this.target).upload((TransportContext) this.payload, 1, () -> { });
        return null;
    }

    @Override
    public void invoke(Object listener) {
        // For example, kind 4 expects an EventTime target and a PlaybackException payload; kinds 1
        // to 3 take the MediaLoadData path.
        switch (kind) {
            case 0:
                ((AnalyticsListener) listener).onVideoDecoderReleased((AnalyticsListener.EventTime) this.target, (String) this.payload);
                return;
            case 4:
                ((AnalyticsListener) listener).onPlayerError((AnalyticsListener.EventTime) this.target, (PlaybackException) this.payload);
                return;
            default:
                ((AnalyticsListener) listener).onDownstreamFormatChanged((AnalyticsListener.EventTime) this.target, (MediaLoadData) this.payload);
                return;
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // Forwards target, payload and the new activity to a static helper. The activity must be a
        // MaxDebuggerAdUnitWaterfallsListActivity, or the cast throws.
        com.applovin.impl.mediation.debugger.ui.a.d.d((com.applovin.impl.mediation.debugger.b.a.a) this.target, (com.applovin.impl.sdk.o) this.payload, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }
}
