/*
 * Static counterparts of the Player.Listener callbacks, each taking the listener as an explicit
 * first argument followed by that callback's parameters. Every method body is empty, so each call
 * returns at once and changes neither the listener nor the player. The deprecated methods are
 * onCues(List), onSeekProcessed, onLoadingChanged, onPlayerStateChanged and the reason-only
 * onPositionDiscontinuity.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public final class PlayerListenerDispatch {
    /**
     * Takes the cues as a CueGroup; the deprecated overload below takes a raw List instead.
     */
    public static void onCues(Player.Listener listener, CueGroup cues) {
    }

    @Deprecated
    public static void onCues(Player.Listener listener, List cues) {
    }

    public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
    }

    public static void onDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) {
    }

    /**
     * Receives both the player and its set of events, and ignores them like every other method
     * here.
     */
    public static void onEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    /**
     * The position is a long, as are the two seek increments further down.
     */
    public static void onMaxSeekToPreviousPositionChanged(Player.Listener listener, long maxSeekToPreviousPositionMs) {
    }

    public static void onAudioAttributesChanged(Player.Listener listener, AudioAttributes audioAttributes) {
    }

    public static void onAudioSessionIdChanged(Player.Listener listener, int audioSessionId) {
    }

    public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands availableCommands) {
    }

    public static void onIsLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    /**
     * mediaItem is nullable, so any body added here must handle a null item.
     */
    public static void onMediaItemTransition(Player.Listener listener, @Nullable MediaItem mediaItem, int reason) {
    }

    public static void onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void onMetadata(Player.Listener listener, Metadata metadata) {
    }

    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    public static void onPlaybackStateChanged(Player.Listener listener, int playbackState) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int playbackSuppressionReason) {
    }

    /**
     * Takes a non-null error, while onPlayerErrorChanged below also accepts null.
     */
    public static void onPlayerError(Player.Listener listener, PlaybackException error) {
    }

    public static void onPlayerErrorChanged(Player.Listener listener, @Nullable PlaybackException error) {
    }

    public static void onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    /**
     * Receives the old and new PositionInfo plus an int reason; the deprecated overload at the end
     * takes only the reason.
     */
    public static void onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void onRenderedFirstFrame(Player.Listener listener) {
    }

    public static void onRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    public static void onSeekBackIncrementChanged(Player.Listener listener, long seekBackIncrementMs) {
    }

    public static void onSeekForwardIncrementChanged(Player.Listener listener, long seekForwardIncrementMs) {
    }

    /**
     * Deprecated, and takes nothing but the listener, like onRenderedFirstFrame.
     */
    @Deprecated
    public static void onSeekProcessed(Player.Listener listener) {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean shuffleModeEnabled) {
    }

    public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean skipSilenceEnabled) {
    }

    public static void onSurfaceSizeChanged(Player.Listener listener, int width, int height) {
    }

    public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
    }

    public static void onTrackSelectionParametersChanged(Player.Listener listener, TrackSelectionParameters parameters) {
    }

    public static void onTracksChanged(Player.Listener listener, Tracks tracks) {
    }

    public static void onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
    }

    public static void onVolumeChanged(Player.Listener listener, float volume) {
    }

    /**
     * Deprecated counterpart of onIsLoadingChanged, with the same single boolean.
     */
    @Deprecated
    public static void onLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    /**
     * Deprecated; its two values also have their own methods above, onPlayWhenReadyChanged and
     * onPlaybackStateChanged.
     */
    @Deprecated
    public static void onPlayerStateChanged(Player.Listener listener, boolean playWhenReady, int playbackState) {
    }

    @Deprecated
    public static void onPositionDiscontinuity(Player.Listener listener, int reason) {
    }
}
