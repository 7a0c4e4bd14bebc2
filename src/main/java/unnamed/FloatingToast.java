package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A floating toast: a container added as a window over an activity. Run as a Runnable it hides
 * the window, which is how the auto-hide timer and a tap on the toast close it.
 */
public class FloatingToast<T> implements Runnable {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public final Context context;
    public final ViewGroup container;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    public int duration;
    public boolean showing;
    public Listener listener;

    /** Hears when the toast window is shown. */
    public interface Listener {
        void onShow();
    }

    /** The type of a view in the toast that a click reports. */
    public static class ViewTypeToken<T> implements FloatingToastCallback {
    }

    public FloatingToast(Activity activity) {
        context = activity;
        windowManager = activity.getWindowManager();
        container = new FrameLayout(activity);
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        windowParams.gravity = Gravity.NO_GRAVITY;
    }

    /** Applies changed window params to a shown toast. */
    public void update() {
        if (showing) {
            windowManager.updateViewLayout(container, windowParams);
        }
    }

    public void postDelayed(Runnable action, long delayMillis) {
        HANDLER.postDelayed(action, delayMillis);
    }

    /** A tap on the toast closes it. */
    public void handleClick() {
        run();
    }

    @Override
    public void run() {
        HANDLER.removeCallbacks(this);
        if (!showing) return;
        windowManager.removeViewImmediate(container);
        showing = false;
    }
}
