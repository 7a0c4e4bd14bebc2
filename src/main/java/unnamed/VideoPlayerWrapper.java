package unnamed;

/**
 * What a control component gets to drive the player: the player view itself (start, pause) and
 * its playing state.
 */
public class VideoPlayerWrapper {
    public final VideoPlayerView mediaPlayer;

    public VideoPlayerWrapper(VideoPlayerView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void togglePlay() {
        if (isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
    }
}
