package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logging facade: each message goes to every planted tree.
 */
public final class Timber {

    private static final List<Tree> forest = new CopyOnWriteArrayList<>();

    private Timber() {
    }

    /**
     * A destination for log messages.
     */
    public abstract static class Tree {
        protected abstract void log(int priority, String tag, String message, Throwable t);
    }

    public static void plant(Tree tree) {
        if (tree == null) throw new NullPointerException("tree == null");
        forest.add(tree);
    }

    /** Logs an exception at error priority, with its stack trace as the message. */
    public static void e(Throwable t) {
        String message = Log.getStackTraceString(t);
        for (Tree tree : forest) {
            tree.log(Log.ERROR, null, message, t);
        }
    }
}
