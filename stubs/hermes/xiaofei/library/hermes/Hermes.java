// Stand-in for the Hermes IPC library (xiaofei.library:hermes): only the members the app calls.
// It keeps the application context for calls that arrive from other processes.
package xiaofei.library.hermes;

import android.content.Context;

public class Hermes {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
