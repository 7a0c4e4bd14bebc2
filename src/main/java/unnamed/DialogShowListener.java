package unnamed;

import android.content.DialogInterface;

import net.ixvera.proxy.baby.ui.plugins.dialog.NiftyDialogBuilder;

/**
 * Plays the builder's entry animation on its panel when the dialog appears. The builder's duration
 * is in ms; with no animation set nothing runs.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final NiftyDialogBuilder builder;

    public DialogShowListener(NiftyDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (builder.animation != null) {
            builder.animation.start(builder.parentPanel, builder.duration);
        }
    }
}
