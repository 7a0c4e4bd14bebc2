package unnamed;

import android.widget.Toast;

import androidx.annotation.NonNull;

import net.ixvera.proxy.baby.common.R;

import java.util.List;

/**
 * End of the storage permission request behind a video download or share: once granted, the flag
 * "storage:per:gtanted" is stored (later requests skip the asking) and the ad step runs.
 */
public class StoragePermissionCallback implements PermissionCallback {
    public final VideoDetailsFragment fragment;
    public final String url;
    public final int id;
    public final boolean share;

    public StoragePermissionCallback(VideoDetailsFragment fragment, String url, int id, boolean share) {
        this.fragment = fragment;
        this.url = url;
        this.id = id;
        this.share = share;
    }

    @Override
    public void onPermissionsGranted(@NonNull List<String> list) {
        Preferences.store.putBoolean("storage:per:gtanted", true);
        if (fragment.isAdded()) {
            fragment.showAdBeforeAction(url, id, share);
        }
    }

    @Override
    public void onPermissionsDenied(@NonNull List<String> list) {
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.storage_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }
}
