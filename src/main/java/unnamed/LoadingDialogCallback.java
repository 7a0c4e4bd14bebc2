package unnamed;

import android.app.Dialog;

import net.ixvera.proxy.baby.ui.dialog.LoadingDialog;

/**
 * After the ad-wait dialog, closes it and runs the download or share it was shown for.
 */
public class LoadingDialogCallback implements LoadingDialog.DismissCallback {
    public final VideoDetailsFragment fragment;
    public final String url;
    public final int id;
    public final boolean share;

    public LoadingDialogCallback(VideoDetailsFragment fragment, String url, int id, boolean share) {
        this.fragment = fragment;
        this.url = url;
        this.id = id;
        this.share = share;
    }

    @Override
    public void onDismissed(Dialog dialog) {
        dialog.dismiss();
        if (fragment.isAdded()) {
            fragment.downloadOrShare(url, id, share);
        }
    }
}
