package unnamed;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.g.a_2;

import java.util.List;

/** Empty default implementations of the player listener callbacks. */
public final class PlayerEvents {
    /**
     * Every method here ignores all of its arguments, including the listener, so a call has no
     * effect and null arguments never fail.
     */
    public static void onRenderedFirstFrame(com.applovin.exoplayer2.an.d listener) 
    {
    }

    public static void onVolumeChanged(com.applovin.exoplayer2.an.d listener, float volume) 
    {
    }

    public static void onSurfaceSizeChanged(com.applovin.exoplayer2.an.d listener, int width, int height) 
    {
    }

    public static void onDeviceVolumeChanged(com.applovin.exoplayer2.an.d listener, int volume, boolean muted)
    {
    }

    /**
     * mediaItem is annotated nullable; the empty body never reads it, so a null passes through
     * without error.
     */
    public static void onMediaItemTransition(com.applovin.exoplayer2.an.d listener, @Nullable com.applovin.exoplayer2.ab mediaItem, int reason)
    {
    }

    public static void onMediaMetadataChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.ac mediaMetadata) 
    {
    }

    /**
     * Here error carries no nullable annotation, unlike in onPlayerErrorChanged below.
     */
    public static void onPlayerError(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.ak error) 
    {
    }

    public static void onPlaybackParametersChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.am playbackParameters)
    {
    }

    public static void onAvailableCommandsChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.an.a availableCommands)
    {
    }

    /**
     * Both positions and the reason are accepted and dropped; no ordering between old and new is
     * checked.
     */
    public static void onPositionDiscontinuity(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.an.e oldPosition,
            com.applovin.exoplayer2.an.e newPosition, int reason)
    {
    }

    /**
     * Takes the player and the event set; neither is read.
     */
    public static void onEvents(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.an player, com.applovin.exoplayer2.an.c events) 
    {
    }

    public static void onTimelineChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.ba timeline, int reason)
    {
    }

    public static void onMetadata(com.applovin.exoplayer2.an.d listener, a_2 metadata) 
    {
    }

    public static void onTracksChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.h.ad trackGroups,
            com.applovin.exoplayer2.j.h trackSelections) 
    {
    }

    public static void onVideoSizeChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.m.o videoSize)
    {
    }

    public static void onDeviceInfoChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.o deviceInfo) 
    {
    }

    /**
     * cues is a raw List; since nothing is read, its element type is never checked.
     */
    public static void onCues(com.applovin.exoplayer2.an.d listener, List cues) 
    {
    }

    public static void onIsLoadingChanged(com.applovin.exoplayer2.an.d listener, boolean isLoading) 
    {
    }

    public static void onPlaybackStateChanged(com.applovin.exoplayer2.an.d listener, int playbackState)
    {
    }

    /**
     * error may be null here.
     */
    public static void onPlayerErrorChanged(com.applovin.exoplayer2.an.d listener, @Nullable com.applovin.exoplayer2.ak error) 
    {
    }

    public static void onPlayWhenReadyChanged(com.applovin.exoplayer2.an.d listener, boolean playWhenReady, int reason) 
    {
    }

    public static void onIsPlayingChanged(com.applovin.exoplayer2.an.d listener, boolean isPlaying) 
    {
    }

    public static void onRepeatModeChanged(com.applovin.exoplayer2.an.d listener, int repeatMode) 
    {
    }

    public static void onPlaybackSuppressionReasonChanged(com.applovin.exoplayer2.an.d listener, int reason)
    {
    }

    public static void onShuffleModeEnabledChanged(com.applovin.exoplayer2.an.d listener, boolean enabled)
    {
    }

    public static void onSkipSilenceEnabledChanged(com.applovin.exoplayer2.an.d listener, boolean enabled) 
    {
    }
}
