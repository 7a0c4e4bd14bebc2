/*
 * Adapts one stored target to several callback interfaces: each method casts target to the type it
 * needs, so only the methods matching the target's actual type can be called without a
 * ClassCastException. Calls are forwarded with no state besides target.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Intent;

import androidx.core.util.Consumer;

import com.applovin.exoplayer2.i.d_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.ServiceActivity;

public final class DelegatingCallback implements com.applovin.exoplayer2.c.i.a,
        SynchronizationGuard.CriticalSection,
        ResultListener,
        Consumer,
        DialogResultListener{

    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(Object result) {
        // Result must be a Map; the work is posted to the hub's handler as an IndexedRunnable with
        // code 7 rather than run on the calling thread.
        final MessageHub hub = (MessageHub)target;
        final Map map = (Map)result;
        Intrinsics.checkNotNullParameter(hub, "this$0");
        ResultTask task = new ResultTask(hub, map);
        hub.handler.post(new IndexedRunnable(task, 7));
    }

    @Override
    public void accept(Object o) {
        Function1 fn = (Function1)target;
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(o);
    }
    @Override
    public void onResult(int resultCode, Object data) {
        final ServiceActivity activity = (ServiceActivity)target;
        Objects.requireNonNull(activity);
        Activity current;
        // Code 0 with a MainActivity present posts DownloadEvent(16); code 0 without one passes
        // pop_abnormal_act to Analytics and starts MainActivity with extra 2; any other code
        // passes pop_abnormal_ignore. Every path finishes the activity.
        if (resultCode == 0) {
            current = activity.mainActivity;
            if (current == null || !(current instanceof MainActivity)) {
                Analytics.instance.logEvent("pop_abnormal_act");
                final Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("intent:k:extra", 2);
                activity.startActivity(intent);
            }
            else {
                EventBus.getDefault().post(new DownloadEvent(16));
                activity.finish();
                return;
            }
        }
        else {
            Analytics.instance.logEvent("pop_abnormal_ignore");
        }
        activity.finish();
    }
    /**
     * Runs ensureContextsScheduled as the guarded section and returns null as its result.
     */
    @Override
    public Object execute() {
        ((WorkInitializer) target).ensureContextsScheduled();
        return null;
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i buffer) {
        ((d_2)target).a((com.applovin.exoplayer2.i.k)buffer);
    }


}
