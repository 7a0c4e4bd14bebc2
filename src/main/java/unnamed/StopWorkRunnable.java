package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public class StopWorkRunnable extends CancelWorkTask {

    public final WorkManagerCore workManagerImpl;

    public final String workSpecId;

    public StopWorkRunnable(WorkManagerCore workManager, String workSpecId) {
        this.workManagerImpl = workManager;
        this.workSpecId = workSpecId;
    }

    // cancels every matching id inside one transaction
    @Override
    public void runInternal() {
        WorkDatabase workDatabase = this.workManagerImpl.database;
        workDatabase.c();
        try {
            // The ids are looked up from workSpecId. An empty result cancels nothing, but work is
            // still rescheduled.
            for (String id : (ArrayList<String>) (ArrayList) ((androidx.work.impl.model.d) workDatabase.s()).i(this.workSpecId)) {
                cancel(this.workManagerImpl, id);
            }
            workDatabase.l();
        } finally {
            // This runs in finally, so it happens even when a cancel throws; l() above is reached
            // only if every cancel returned.
            workDatabase.g();
        }
        // Because this comes after the try block, it is skipped whenever a cancel throws.
        rescheduleWork(this.workManagerImpl);
    }
}
