/*
 * Shows short toasts from string resources using the app's held context, so callers need no
 * Context.
 */
package unnamed;

import android.widget.Toast;

import net.ixvera.proxy.baby.app.AppCfg;

/**
 * Short toasts on the application context.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(int resId) {
        Toast.makeText(AppCfg.get().getHoldContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
