/*
 * Click handler that closes the TermsOfServiceDialog it was built with: every click calls dismiss
 * on that same dialog, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.ui.dialog.TermsOfServiceDialog;

/**
 * Back button of the terms page: closes it.
 */
public final class SettingBackClickListener implements View.OnClickListener {
    public final TermsOfServiceDialog dialog;
    public final int kind;

    public SettingBackClickListener(TermsOfServiceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
