package unnamed;

import android.view.View;

/**
 * A view that follows the shared player through its controller: it is attached to the player's
 * wrapper and told every play state (VideoPlayerView.STATE_*).
 */
public interface VideoControlComponent {
    void attach(VideoPlayerWrapper wrapper);

    void onPlayStateChanged(int playState);

    /** Player layout state (VideoPlayerView.PLAYER_NORMAL); the feed never leaves it. */
    void onPlayerStateChanged(int playerState);

    /** Whether the controls are locked; the feed never locks them. */
    void onLockStateChanged(boolean isLocked);

    View getView();
}
