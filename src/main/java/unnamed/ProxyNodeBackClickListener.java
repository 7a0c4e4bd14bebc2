/*
 * Click handler that closes the ProxyNodeDialog it was built with: every click calls dismiss on
 * that same dialog, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;

/**
 * Back button of the server list: closes it.
 */
public final class ProxyNodeBackClickListener implements View.OnClickListener {
    public final ProxyNodeDialog dialog;
    public final int kind;

    public ProxyNodeBackClickListener(ProxyNodeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
