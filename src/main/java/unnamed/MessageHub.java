package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Hands result maps to its listener on the thread of its handler (the main looper by default).
 */
public class MessageHub {

    public final Handler handler;
    public ResultListener listener;

    public MessageHub() {
        this(new Handler(Looper.getMainLooper()));
    }

    public MessageHub(Handler handler) {
        this.handler = handler;
    }

    /**
     * Called on the handler's thread with one result map.
     */
    public void deliver(Map map) {
        if (listener != null) {
            listener.onResult(map);
        }
    }
}
