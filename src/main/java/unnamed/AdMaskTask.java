package unnamed;

import android.os.Handler;
import android.os.Looper;

import net.ixvera.proxy.baby.ui.dialog.AdMaskDialog;

/** Run on the UI thread once the mask shows: closes the mask after its length in ms. */
public class AdMaskTask implements Runnable {
    public final AdMaskDialog dialog;
    public final long durationMs;

    public AdMaskTask(AdMaskDialog dialog, long durationMs) {
        this.dialog = dialog;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing() && !dialog.activity.isFinishing()) dialog.dismiss();
        }, durationMs);
    }
}
