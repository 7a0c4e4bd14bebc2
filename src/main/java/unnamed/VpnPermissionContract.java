package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Asks the system for permission to run the VPN. The result is true when permission is granted,
 * at once if the app already holds it.
 */
public class VpnPermissionContract extends ActivityResultContract<Void, Boolean> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Void input) {
        Intent intent = VpnService.prepare(context);
        // prepare returns null when permission is held; getSynchronousResult answers that case.
        return intent != null ? intent : new Intent();
    }

    @Nullable
    @Override
    public SynchronousResult<Boolean> getSynchronousResult(@NonNull Context context, Void input) {
        return VpnService.prepare(context) == null ? new SynchronousResult<>(true) : null;
    }

    @NonNull
    @Override
    public Boolean parseResult(int resultCode, @Nullable Intent intent) {
        return resultCode == Activity.RESULT_OK;
    }
}
