package unnamed;

import android.widget.Toast;

import net.ixvera.proxy.baby.app.AppCfg;

/**
 * Helpers of the node list.
 */
public final class NodeUtils {
    private NodeUtils() {
    }

    /**
     * Tells the user that no server is available.
     */
    public static void showEmpty() {
        Toast.makeText(AppCfg.get().getHoldContext(), net.ixvera.proxy.baby.common.R.string.str_no_server,
                Toast.LENGTH_SHORT).show();
    }
}
