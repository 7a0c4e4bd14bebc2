package unnamed;

import android.view.View;

import net.ixvera.proxy.baby.pojo.MyVideo;

/**
 * A video page's action button. Kind 1 downloads the video; any other kind downloads and shares.
 */
public class VideoButtonListener implements View.OnClickListener {
    public static final int DOWNLOAD = 1;
    public final VideoDetailsFragment fragment;
    public final String url;
    public final MyVideo video;
    public final int kind;

    public VideoButtonListener(VideoDetailsFragment fragment, String url, MyVideo video, int kind) {
        this.fragment = fragment;
        this.url = url;
        this.video = video;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        fragment.requestStoragePermission(url, video.getId(), kind != DOWNLOAD);
    }
}
