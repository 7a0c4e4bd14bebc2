package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Links a VideoPlayerView to its control components. The player calls setMediaPlayer once, which
 * creates controlWrapper and attaches the components registered so far, and setPlayState on every
 * state change, which every registered component receives. The map value tells whether the
 * component's view lives outside the controller (always so in the feed, where the overlay is part
 * of the page).
 */
public abstract class BaseVideoController {
    public final Context context;
    public final Map<VideoControlComponent, Boolean> controlComponents = new LinkedHashMap<>();
    public VideoPlayerWrapper controlWrapper;
    public int playState = VideoPlayerView.STATE_IDLE;

    public BaseVideoController(Context context) {
        this.context = context;
    }

    public void setMediaPlayer(VideoPlayerView player) {
        controlWrapper = new VideoPlayerWrapper(player);
        for (VideoControlComponent component : controlComponents.keySet()) {
            component.attach(controlWrapper);
        }
    }

    public void setPlayState(int playState) {
        this.playState = playState;
        for (VideoControlComponent component : controlComponents.keySet()) {
            component.onPlayStateChanged(playState);
        }
    }
}
