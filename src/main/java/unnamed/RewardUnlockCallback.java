package unnamed;

import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;

/**
 * Result listener of WatchAdDialog for one node: an earned reward (code 1) stores the node as
 * unlocked and redraws its row, so the next tap selects it.
 */
public final class RewardUnlockCallback implements DialogResultListener {
    public final ProxyNodeDialog dialog;
    public final String name;
    public final int position;

    public RewardUnlockCallback(ProxyNodeDialog dialog, String name, int position) {
        this.dialog = dialog;
        this.name = name;
        this.position = position;
    }

    @Override
    public void onResult(int resultCode, Object data) {
        if (resultCode != 1) {
            return;
        }
        Preferences.store.putBoolean("unlock:" + name, true);
        if (dialog.adapter != null) {
            dialog.adapter.notifyItemChanged(position);
        }
    }
}
