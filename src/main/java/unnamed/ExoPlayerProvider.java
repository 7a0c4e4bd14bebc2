package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.common.base.Supplier;

public final class ExoPlayerProvider implements Supplier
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
        // Type 0 casts source to Context and gives its shared bandwidth meter. Any other type
        // casts it to BandwidthMeter and gives it back, so a mismatched source throws
        // ClassCastException in get.
        return switch (type) {
            default -> (BandwidthMeter) source;
            case 0 -> DefaultBandwidthMeter.getSingletonInstance((Context) source);
        };
    }
}
