package unnamed;

import android.content.Context;

/**
 * The feed's controller: no controls of its own, the per-page TikTokView overlays do the showing.
 * It is also the video page's BaseFragment controller.
 */
public class VideoController extends BaseVideoController implements BaseFragment.Controller {

    public VideoController(Context context) {
        super(context);
    }

    /** Puts playback back to paused. */
    @Override
    public void reset() {
        if (controlWrapper != null) {
            controlWrapper.mediaPlayer.pause();
        }
    }

    /** Toggles play and pause of the attached player. */
    @Override
    public void onAction() {
        if (controlWrapper != null) {
            controlWrapper.togglePlay();
        }
    }
}
