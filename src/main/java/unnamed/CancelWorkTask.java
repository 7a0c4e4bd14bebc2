package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.Schedulers;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A cancellation of WorkManager work (its CancelWorkRunnable, whose members are package-private):
 * run() runs the subclass's runInternal.
 */
public abstract class CancelWorkTask implements Runnable {

    @Override
    public void run() {
        runInternal();
    }

    public abstract void runInternal();

    /** Cancels the work and every work that depends on it, unless finished, and stops it. */
    public void cancel(WorkManagerImpl workManager, String workSpecId) {
        WorkDatabase database = workManager.getWorkDatabase();
        WorkSpecDao workSpecDao = database.workSpecDao();
        Deque<String> ids = new ArrayDeque<>();
        ids.add(workSpecId);
        while (!ids.isEmpty()) {
            String id = ids.remove();
            WorkInfo.State state = workSpecDao.getState(id);
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setState(WorkInfo.State.CANCELLED, id);
            }
            ids.addAll(database.dependencyDao().getDependentWorkIds(id));
        }
        workManager.getProcessor().stopAndCancelWork(workSpecId);
        for (Scheduler scheduler : workManager.getSchedulers()) {
            scheduler.cancel(workSpecId);
        }
    }

    /** Hands the work still to run to the schedulers again. */
    public void rescheduleWork(WorkManagerImpl workManager) {
        Schedulers.schedule(workManager.getConfiguration(), workManager.getWorkDatabase(), workManager.getSchedulers());
    }
}
