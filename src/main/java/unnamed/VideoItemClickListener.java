package unnamed;

import net.ixvera.proxy.baby.pojo.MyVideo;
import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

/**
 * A tap on a recommended video of ResultDialog: the dialog closes and the video page opens at
 * that video.
 */
public final class VideoItemClickListener implements VideoListHelper.ItemClick {
    public final ResultDialog dialog;
    public final int kind;

    public VideoItemClickListener(ResultDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onVideoClick(MyVideo video, int position) {
        Analytics.instance.logEvent("p_result_video");
        dialog.dismiss();
        VideoPageOpener.open(video);
    }
}
