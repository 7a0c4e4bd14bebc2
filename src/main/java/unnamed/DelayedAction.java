/*
 * Runs one of five deferred actions on target, chosen by kind: invoke a ViewScope, start a
 * MediaCodec, call a holder's callback if one is set, detach a SphericalGLSurfaceView from its
 * parent, or tear down the a_2 target's layout. Each kind casts target to its own type, so a
 * mismatched pair throws ClassCastException when run.
 */
package unnamed;

import android.media.MediaCodec;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.a_2;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ViewScope) this.target).invoke();
                return;
            case 1:
                ((MediaCodec) this.target).start();
                return;
            // A holder whose callback is null makes this a no-op.
            case 2: {
                CallbackHolder holder = (CallbackHolder) this.target;
                Callback callback = holder.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 3: {
                // Taking the view off its parent detaches it, and the view then releases its surface.
                SphericalGLSurfaceView view = (SphericalGLSurfaceView) this.target;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                return;
            }
            // Every kind other than 0 to 3 lands here. It clears the views inside c, removes c
            // from the container of the activity that b returns when both exist, and only then
            // sets c to null, because removeView needs c.
            default: {
                a_2 panel = (a_2) this.target;
                RelativeLayout layout = panel.c;
                if (layout != null) {
                    layout.removeAllViews();
                }
                TestSuiteActivity activity = panel.b();
                if (activity != null) {
                    RelativeLayout container = activity.getContainer();
                    if (container != null) {
                        container.removeView(panel.c);
                    }
                }
                panel.c = null;
                return;
            }
        }
    }
}
