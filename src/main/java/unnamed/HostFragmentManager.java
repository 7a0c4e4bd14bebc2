package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * The fragment manager a FragmentHost owns.
 */
public class HostFragmentManager extends FragmentManager {
}
