package unnamed;

import net.ixvera.proxy.baby.pojo.MyVideo;
import net.ixvera.proxy.baby.ui.dialog.OptimizeResultDialog;

/**
 * A tap on a recommended video of OptimizeResultDialog: the dialog closes and the video page opens
 * at that video.
 */
public final class ResultVideoListener implements VideoListHelper.ItemClick {
    public final OptimizeResultDialog dialog;

    public ResultVideoListener(OptimizeResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onVideoClick(MyVideo video, int position) {
        Analytics.instance.logEvent("p_optimize_result_video");
        dialog.dismiss();
        VideoPageOpener.open(video);
    }
}
