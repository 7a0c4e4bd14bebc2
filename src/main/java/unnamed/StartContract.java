package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * The splash page's start step. Nothing is launched: the result, whether consent is stored, is
 * delivered at once, so the caller's result callback runs right after launch().
 */
public class StartContract extends ActivityResultContract<Void, Boolean> {

    @Override
    public Intent createIntent(Context context, Void input) {
        // Never started: getSynchronousResult always answers first.
        return new Intent();
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK;
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, Void input) {
        return new SynchronousResult<>(Preferences.getBoolean("start_clicked", false));
    }
}
