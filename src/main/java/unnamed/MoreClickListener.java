package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/**
 * "More" button of ResultDialog: closes it and posts event 8 (value 1), as the home page's "more"
 * button does.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final ResultDialog dialog;
    public final int kind;

    public MoreClickListener(ResultDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        EventBus.getDefault().post(new DownloadEvent(8, 1));
    }
}
