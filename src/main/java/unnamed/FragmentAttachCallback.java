/*
 * Single-method callback receiving a fragment and its FragmentManager, both non-null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentAttachCallback {

    void onFragmentAttached(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment);
}
