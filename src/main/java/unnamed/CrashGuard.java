package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps a crashing part from running again: a part whose code threw is marked, and its callers
 * ask before they run it.
 */
public final class CrashGuard {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Throwable e, Object o) {
        if (e == null) {
            return;
        }
        crashing.add(o);
        Log.w("CrashGuard", "disabled after a crash: " + o, e);
    }
}
