package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs submitted callables one after another on an executor: each continues the task of the one
 * before, through a CallableContinuation.
 */
public class BackgroundWorker {
    public final Executor executor;
    private Task<?> tail = Tasks.forResult(null);

    public BackgroundWorker(Executor executor) {
        this.executor = executor;
    }

    public synchronized Task<Object> submit(Callable<?> callable) {
        // The next callable runs after this one whatever its outcome.
        Task<Void> ready = tail.continueWith(executor, t -> (Void) null);
        Task<Object> task = ready.continueWith(executor, new CallableContinuation(this, callable));
        tail = task;
        return task;
    }
}
