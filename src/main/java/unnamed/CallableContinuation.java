/*
 * Adapts a Callable into a Play services task continuation that runs the callable when the
 * previous task finishes and returns its result.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public class CallableContinuation implements Continuation<Void, Object> {

  public final Callable callable;

  /**
   * worker is not stored; only callable is kept.
   */
  public CallableContinuation(BackgroundWorker worker, Callable callable) {
    this.callable = callable;
  }

  @Override
  public Object then(@NonNull Task<Void> task) throws Exception {
    // Runs whether the task succeeded or not, since the task is never inspected; an exception from
    // the callable propagates out of then.
    return callable.call();
  }
}
