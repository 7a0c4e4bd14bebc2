package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One permission request: what to ask for (normal runtime permissions and special ones), what has
 * been granted so far, and whom to tell at the end. The asking itself goes through a headless
 * PermissionRequestFragment added to the fragment's (or activity's) fragment manager.
 */
public class PermissionBuilder {
    public static final String FRAGMENT_TAG = "permission-request";

    private final FragmentActivity activity;
    public final Fragment fragment;
    public final Set<String> normalPermissions;
    public final Set<String> specialPermissions;
    public final Set<String> grantedPermissions = new LinkedHashSet<>();
    public PermissionCallback requestCallback;
    /** The activity's requested orientation before the request locked it; restored at the end. */
    public int originRequestOrientation = -1;

    public PermissionBuilder(FragmentActivity activity, Fragment fragment, Set<String> normalPermissions, Set<String> specialPermissions) {
        this.activity = activity;
        this.fragment = fragment;
        this.normalPermissions = normalPermissions;
        this.specialPermissions = specialPermissions;
    }

    public FragmentActivity getActivity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    private FragmentManager fragmentManager() {
        return fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
    }

    private PermissionRequestFragment requestFragment() {
        FragmentManager manager = fragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof PermissionRequestFragment) {
            return (PermissionRequestFragment) existing;
        }
        PermissionRequestFragment created = new PermissionRequestFragment();
        manager.beginTransaction().add(created, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return created;
    }

    /** Shows the runtime dialog for permissions; the task hears back through finish() or onPermissionsDenied. */
    public void requestNow(Set<String> permissions, BaseTask task) {
        requestFragment().requestPermissions(this, permissions, task);
    }

    /** Opens a special permission's settings screen; the task hears back through onSettingsResult. */
    public void requestSetting(Intent intent, SpecialPermissionTask task) {
        requestFragment().requestSetting(this, intent, task);
    }

    /** After the last task: restores the orientation, drops the headless fragment, reports. */
    public void onChainFinished() {
        if (originRequestOrientation != -1) {
            getActivity().setRequestedOrientation(originRequestOrientation);
        }
        FragmentManager manager = fragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing != null) {
            manager.beginTransaction().remove(existing).commitNowAllowingStateLoss();
        }
        List<String> denied = new ArrayList<>();
        for (String permission : normalPermissions) {
            if (!grantedPermissions.contains(permission)) {
                denied.add(permission);
            }
        }
        for (String permission : specialPermissions) {
            if (!grantedPermissions.contains(permission)) {
                denied.add(permission);
            }
        }
        if (requestCallback == null) {
            return;
        }
        if (denied.isEmpty()) {
            requestCallback.onPermissionsGranted(new ArrayList<>(grantedPermissions));
        } else {
            requestCallback.onPermissionsDenied(denied);
        }
    }
}
