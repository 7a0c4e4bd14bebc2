package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with the given name that run at the given process priority.
 */
public class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final int priority;

    public NamedThreadFactory(String threadName, int priority) {
        this.threadName = threadName;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }, threadName);
    }
}
