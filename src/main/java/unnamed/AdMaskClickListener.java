package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.ui.dialog.AdMaskDialog;

/** A tap on the ad mask closes it. */
public class AdMaskClickListener implements View.OnClickListener {
    public final AdMaskDialog dialog;

    public AdMaskClickListener(AdMaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
