package unnamed;

import android.os.Handler;

/** Runs work on the thread of one Handler. */
public class HandlerScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }
}
