/*
 * Supplier that builds one of two media playback factories for a context, chosen by kind when get
 * is called. Each call returns a new instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.common.base.Supplier;

public final class PlayerFactory implements Supplier {
    public final int kind;
    public final Context context;

    public PlayerFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Kind 0 builds the renderers factory; every other value, including negative ones, builds
        // the media source factory.
        switch (this.kind) {
            case 0:
                return new DefaultRenderersFactory(this.context);
            default:
                // The media source factory is given the default extractors for container formats.
                return new DefaultMediaSourceFactory(this.context, new DefaultExtractorsFactory());
        }
    }
}
