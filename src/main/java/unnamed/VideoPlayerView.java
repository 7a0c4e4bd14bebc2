/*
 * Wraps a lazily built ExoPlayer in a frame layout and keeps its own playState, which setPlayState
 * mirrors to any attached controller. The first start after construction or release builds the
 * player, adds a render view and prepares the url; later calls only resume. The player's listener
 * callbacks map ExoPlayer state changes onto the STATE_ constants. Release tears down the player
 * and render view, so the next start builds afresh.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * A player view over ExoPlayer: setUrl, then start() prepares and plays (or resumes when paused);
 * release() frees the player and its render view. Play states go to the controller.
 */
public class VideoPlayerView extends FrameLayout implements Player.Listener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;

    public ExoPlayer player;
    public View renderView;
    public VideoRenderViewFactory renderViewFactory = new VideoRenderViewFactory(VideoRenderViewFactory.TEXTURE);
    public BaseVideoController videoController;
    public String url;
    public boolean looping;
    public int playState = STATE_IDLE;

    public VideoPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        // Before start builds a player only the field is stored, and start applies it when
        // building.
        if (player != null) {
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }
    }

    public void setRenderViewFactory(VideoRenderViewFactory renderViewFactory) {
        this.renderViewFactory = renderViewFactory;
    }

    public void setVideoController(BaseVideoController controller) {
        this.videoController = controller;
        controller.setMediaPlayer(this);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Prepares and plays the current url, or resumes a paused player. */
    public void start() {
        // A null player means never started or already released; with no url the call does nothing
        // and the state stays as it was.
        if (player == null) {
            if (url == null) {
                return;
            }
            player = new ExoPlayer.Builder(getContext()).build();
            player.addListener(this);
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            // Index 0 places the render view beneath any child views already added, such as
            // controller overlays.
            renderView = renderViewFactory.createRenderView(getContext());
            addView(renderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Any other view is cast to SurfaceView, which matches the two kinds the factory can
            // create.
            if (renderView instanceof TextureView) {
                player.setVideoTextureView((TextureView) renderView);
            } else {
                player.setVideoSurfaceView((SurfaceView) renderView);
            }
            player.setMediaItem(MediaItem.fromUri(url));
            // Play-when-ready is set before prepare so playback begins once the player is ready
            // without another call.
            player.setPlayWhenReady(true);
            player.prepare();
            // onPlaybackStateChanged waits for this state before reporting PREPARED.
            setPlayState(STATE_PREPARING);
        } else if (!player.getPlayWhenReady()) {
            // Reached only for an existing paused player; start on a player already set to play
            // does nothing.
            player.play();
        }
    }

    public void pause() {
        // Pausing a paused or never started player does not report PAUSED again.
        if (player != null && player.getPlayWhenReady()) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void release() {
        if (player != null) {
            // The listener is removed first so no callback from the released player reaches this
            // view.
            player.removeListener(this);
            player.release();
            player = null;
        }
        if (renderView != null) {
            removeView(renderView);
            renderView = null;
        }
        // IDLE is reported even when nothing was held.
        setPlayState(STATE_IDLE);
    }

    /** Playing or about to play (buffering with play requested). */
    public boolean isPlaying() {
        // playState is checked as well because play-when-ready alone can stay true after an error.
        return player != null && player.getPlayWhenReady() && playState != STATE_ERROR;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
        if (videoController != null) {
            videoController.setPlayState(playState);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The PREPARING check makes READY count only after prepare, so later rebuffers do not
        // report PREPARED again; PLAYING follows at once if playback has begun.
        if (state == Player.STATE_READY && playState == STATE_PREPARING) {
            setPlayState(STATE_PREPARED);
            if (player != null && player.isPlaying()) {
                setPlayState(STATE_PLAYING);
            }
        } else if (state == Player.STATE_ENDED) {
            setPlayState(STATE_PLAYBACK_COMPLETED);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Covers resumes and restarts; while preparing, onPlaybackStateChanged reports PLAYING
        // instead, and a repeat PLAYING is skipped.
        if (isPlaying && playState != STATE_PREPARING && playState != STATE_PLAYING) {
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // ERROR also makes isPlaying return false.
        setPlayState(STATE_ERROR);
    }
}
