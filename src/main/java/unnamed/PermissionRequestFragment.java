/*
 * Runs the asking steps for PermissionBuilder. requestPermissions and requestSetting each store
 * the builder and the asking task, then start a launcher. The launcher's result writes grants into
 * builder.grantedPermissions and calls back the stored task. Because each request overwrites these
 * fields, only the latest request gets the result.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import net.ixvera.proxy.baby.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Headless fragment that asks for permissions and opens settings screens for a PermissionBuilder's
 * chain, and passes each result back to the task that asked. After a denial the user may retry,
 * which goes to the task's onPermissionsDenied.
 */
public class PermissionRequestFragment extends Fragment {
    /**
     * These fields are set by each request and are not saved with the fragment.
     */
    private PermissionBuilder builder;
    private BaseTask task;

    /**
     * Both launchers are registered as field initializers, which meets the rule that
     * registerForActivityResult runs before the fragment is created.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);
    private final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSettingsResult());

    public void requestPermissions(PermissionBuilder builder, Set<String> permissions, BaseTask task) {
        this.builder = builder;
        this.task = task;
        permissionLauncher.launch(permissions.toArray(new String[0]));
    }

    public void requestSetting(PermissionBuilder builder, Intent intent, SpecialPermissionTask task) {
        this.builder = builder;
        this.task = task;
        settingsLauncher.launch(intent);
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        // When no request has set builder and task on this instance, the result is dropped.
        if (builder == null || task == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        boolean explainable = false;
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                builder.grantedPermissions.add(entry.getKey());
            } else {
                // A denial removes the permission from the granted set, even if an earlier step
                // had added it.
                builder.grantedPermissions.remove(entry.getKey());
                denied.add(entry.getKey());
                // The dialog is offered when at least one denied permission may still be asked
                // again, meaning the system would show its rationale for it.
                explainable |= shouldShowRequestPermissionRationale(entry.getKey());
            }
        }
        // The task is captured now, so the dialog's buttons still reach it even if a later request
        // replaces the task field.
        BaseTask current = task;
        // For example, with CAMERA granted and RECORD_AUDIO denied but explainable, denied is
        // [RECORD_AUDIO] and the dialog shows; with every denial final, the task finishes at once.
        if (denied.isEmpty() || !explainable) {
            current.finish();
            return;
        }
        // The dialog cannot be cancelled, so exactly one of its two buttons always moves the chain
        // on.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.permission_explain)
                .setCancelable(false)
                .setPositiveButton(R.string.permission_retry, (dialog, which) -> current.onPermissionsDenied(denied))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> current.finish())
                .show();
    }

    private void onSettingsResult() {
        // The result code is ignored: only a SpecialPermissionTask is told, and it must check for
        // itself whether the permission was granted.
        if (task instanceof SpecialPermissionTask) {
            ((SpecialPermissionTask) task).onSettingsResult();
        }
    }
}
