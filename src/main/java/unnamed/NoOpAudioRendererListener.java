/*
 * Static counterparts of the AudioRendererEventListener callbacks. Each takes the listener as its
 * first argument and does nothing, so an event routed here is dropped.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class NoOpAudioRendererListener {

  public static void onAudioEnabled(AudioRendererEventListener listener, DecoderCounters counters) {}

  public static void onAudioDecoderInitialized(AudioRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

  /**
   * The deprecated format-change variant does nothing, and neither does the variant with a reuse
   * evaluation below, so the format is not forwarded by either.
   */
  @Deprecated
  public static void onAudioInputFormatChanged(AudioRendererEventListener listener, Format format) {}

  public static void onAudioInputFormatChangedWithEvaluation(AudioRendererEventListener listener, Format format, @Nullable DecoderReuseEvaluation evaluation) {}

  public static void onAudioPositionAdvancing(AudioRendererEventListener listener, long playoutStartSystemTimeMs) {}

  /**
   * Underrun details, such as buffer size and time since the last feed, are accepted and
   * discarded.
   */
  public static void onAudioUnderrun(AudioRendererEventListener listener, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}

  public static void onAudioDecoderReleased(AudioRendererEventListener listener, String decoderName) {}

  public static void onAudioDisabled(AudioRendererEventListener listener, DecoderCounters counters) {}

  public static void onAudioSinkError(AudioRendererEventListener listener, Exception audioSinkError) {}

  public static void onAudioCodecError(AudioRendererEventListener listener, Exception audioCodecError) {}

  public static void onSkipSilenceEnabledChanged(AudioRendererEventListener listener, boolean skipSilenceEnabled) {}
}
