package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.ui.plugins.dialog.NiftyDialogBuilder;

/**
 * A tap on the area around the panel dismisses the builder, but only while it is cancelable.
 */
public final class DialogOutsideClickListener implements View.OnClickListener {
    public final NiftyDialogBuilder builder;

    public DialogOutsideClickListener(NiftyDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.cancelable) {
            builder.dismiss();
        }
    }
}
