package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

public class StopWorkRunnable extends CancelWorkTask {

    public final WorkManagerImpl workManagerImpl;

    // The tag whose unfinished work is cancelled.
    public final String tag;

    public StopWorkRunnable(WorkManagerImpl workManager, String tag) {
        this.workManagerImpl = workManager;
        this.tag = tag;
    }

    // cancels every matching id inside one transaction
    @Override
    public void runInternal() {
        WorkDatabase workDatabase = this.workManagerImpl.getWorkDatabase();
        workDatabase.beginTransaction();
        try {
            // The ids are looked up from the tag. An empty result cancels nothing, but work is
            // still rescheduled.
            for (String id : workDatabase.workSpecDao().getUnfinishedWorkWithTag(this.tag)) {
                cancel(this.workManagerImpl, id);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            // This runs in finally, so it happens even when a cancel throws; setTransactionSuccessful
            // above is reached only if every cancel returned.
            workDatabase.endTransaction();
        }
        // Because this comes after the try block, it is skipped whenever a cancel throws.
        rescheduleWork(this.workManagerImpl);
    }
}
