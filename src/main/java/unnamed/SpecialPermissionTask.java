package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * The chain step for one special permission. It does nothing unless the builder asks for that
 * permission. If not yet granted, it is asked for through the runtime dialog (settingsIntent null)
 * or on its settings screen, then re-checked; either way the chain goes on.
 */
public abstract class SpecialPermissionTask extends BaseTask {
    public final String permission;

    public SpecialPermissionTask(PermissionBuilder builder, String permission) {
        super(builder);
        this.permission = permission;
    }

    /** Whether the permission is held now. */
    public abstract boolean isGranted(Context context);

    /** The settings screen that grants the permission, or null when the runtime dialog does. */
    public Intent settingsIntent(Context context) {
        return null;
    }

    public static Uri packageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    @Override
    public void request() {
        if (!builder.specialPermissions.contains(permission)) {
            finish();
            return;
        }
        Context context = builder.getActivity();
        if (isGranted(context)) {
            builder.grantedPermissions.add(permission);
            finish();
            return;
        }
        Intent intent = settingsIntent(context);
        if (intent == null) {
            builder.requestNow(Collections.singleton(permission), this);
        } else {
            builder.requestSetting(intent, this);
        }
    }

    /** Back from the settings screen. */
    public void onSettingsResult() {
        if (isGranted(builder.getActivity())) {
            builder.grantedPermissions.add(permission);
        } else {
            builder.grantedPermissions.remove(permission);
        }
        finish();
    }

    @Override
    public void onPermissionsDenied(List<String> deniedPermissions) {
        request();
    }
}
