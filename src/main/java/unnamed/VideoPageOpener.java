package unnamed;

import android.os.Bundle;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.MyVideo;

/**
 * Opens the video page on the held activity, starting at the given video.
 */
public final class VideoPageOpener {
    private VideoPageOpener() {
    }

    public static void open(MyVideo video) {
        VideoDetailsFragment fragment = new VideoDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("id", video.getId());
        fragment.setArguments(args);
        AppCfg.get().getHoldActivity().pushFragment(fragment);
    }
}
