/*
 * Supplies a string id asynchronously, as a Task that completes with it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TaskIdProvider {

  @NonNull
  Task<String> getId();
}
