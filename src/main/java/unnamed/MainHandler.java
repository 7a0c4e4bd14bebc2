package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper shared by the app.
 */
public class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
