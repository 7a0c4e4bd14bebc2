package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class ExoPlayerProvider implements Provider
{
    public final int type;
    public final Object source;

    public ExoPlayerProvider(final Object source, final int type) {
        super();
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Type 0 casts source to Context. Any other type casts it to BandwidthMeter, so a
        // mismatched source throws ClassCastException in get.
        return switch (type) {
            default -> ExoPlayer.Builder.s((BandwidthMeter) source);
            case 0 -> ExoPlayer.Builder.e((Context) source);
        };
    }
}
