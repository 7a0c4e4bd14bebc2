// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGSdk of the Pangle SDK (not served): init
// answers success on the main looper, or fail while a test sets failInit.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PAGSdk {

    /** When true, init answers fail (code 4000) instead of success. */
    public static volatile boolean failInit = false;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        final boolean fail = failInit;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.fail(4000, "Pangle SDK failed to initialize.");
            } else {
                callback.success();
            }
        });
    }
}
