package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.pojo.MyVideo;

/**
 * A video page's share button: saves the video, then opens the share chooser.
 */
public class VideoShareListener implements View.OnClickListener {
    public final VideoDetailsFragment fragment;
    public final String url;
    public final MyVideo video;

    public VideoShareListener(VideoDetailsFragment fragment, String url, MyVideo video) {
        this.fragment = fragment;
        this.url = url;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        fragment.requestStoragePermission(url, video.getId(), true);
    }
}
