/*
 * Static no-op handlers, one per player listener callback, each taking the listener first and then
 * that callback's arguments. Every body is empty, so none reads the listener or any argument.
 * Calls have no effect, and null values, even in parameters not marked Nullable, cannot cause an
 * exception here.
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
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/** Empty default implementations of the player listener callbacks. */
public final class PlayerEvents {
    public static void onRenderedFirstFrame(Player.Listener listener) 
    {
    }

    /**
     * The volume is not range-checked, so values outside zero to one are accepted without error.
     */
    public static void onVolumeChanged(Player.Listener listener, float volume) 
    {
    }

    /**
     * Width and height are not validated, so zero or negative sizes are accepted.
     */
    public static void onSurfaceSizeChanged(Player.Listener listener, int width, int height) 
    {
    }

    public static void onDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted)
    {
    }

    /**
     * mediaItem may be null and reason is ignored, so any transition reason value is accepted.
     */
    public static void onMediaItemTransition(Player.Listener listener, @Nullable MediaItem mediaItem, int reason)
    {
    }

    public static void onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) 
    {
    }

    public static void onPlayerError(Player.Listener listener, PlaybackException error) 
    {
    }

    public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters)
    {
    }

    public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands availableCommands)
    {
    }

    /**
     * Neither position is read or compared, so identical old and new positions are accepted.
     */
    public static void onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition, int reason)
    {
    }

    /**
     * Ignores the player and the event set, so it does not go on to call the individual handlers
     * in this class.
     */
    public static void onEvents(Player.Listener listener, Player player, Player.Events events) 
    {
    }

    public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int reason)
    {
    }

    public static void onMetadata(Player.Listener listener, Metadata metadata) 
    {
    }

    /**
     * Track groups and selections are not checked against each other, so arrays of different
     * lengths are accepted.
     */
    public static void onTracksChanged(Player.Listener listener, TrackGroupArray trackGroups,
            TrackSelectionArray trackSelections) 
    {
    }

    public static void onVideoSizeChanged(Player.Listener listener, VideoSize videoSize)
    {
    }

    public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) 
    {
    }

    /**
     * Takes a raw List; since no element is read, a list of any element type is accepted without a
     * cast.
     */
    public static void onCues(Player.Listener listener, List cues) 
    {
    }

    public static void onIsLoadingChanged(Player.Listener listener, boolean isLoading) 
    {
    }

    public static void onPlaybackStateChanged(Player.Listener listener, int playbackState)
    {
    }

    /**
     * Accepts null, which stays unread like every other argument here.
     */
    public static void onPlayerErrorChanged(Player.Listener listener, @Nullable PlaybackException error) 
    {
    }

    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) 
    {
    }

    public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) 
    {
    }

    public static void onRepeatModeChanged(Player.Listener listener, int repeatMode) 
    {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int reason)
    {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean enabled)
    {
    }

    public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean enabled) 
    {
    }
}
