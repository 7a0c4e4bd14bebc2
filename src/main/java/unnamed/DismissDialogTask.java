/*
 * Runnable that dismisses the LoadingDialog passed to its constructor each time it runs.
 */
package unnamed;

import net.ixvera.proxy.baby.ui.dialog.LoadingDialog;
import net.ixvera.proxy.baby.ui.dialog.OptimizeResultDialog;

public class DismissDialogTask implements Runnable {
    public final LoadingDialog dialog;

    public DismissDialogTask(OptimizeResultDialog optimizeResultDialog, LoadingDialog loadingDialog) {
        dialog = loadingDialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }

}
