// Stand-in for the Hermes IPC library (xiaofei.library:hermes): only the members the app calls.
// It keeps the application context for calls that arrive from other processes.
package xiaofei.library.hermes;

import android.content.Context;

public class Hermes {

    public static void init(Context context) {
        a.b = context.getApplicationContext();
    }

    public static Context getContext() {
        return a.b;
    }
}
