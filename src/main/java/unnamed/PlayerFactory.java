package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerFactory implements InstanceProvider {
    public final int kind;
    public final Context context;

    public PlayerFactory(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // unnamed.InstanceProvider
    public final Object get() {
        // Kind 0 builds through n; every other value, including negative ones, falls through to c.
        switch (this.kind) {
            case 0:
                Context primaryContext = this.context;
                return ExoPlayer.Builder.n(primaryContext);
            default:
                Context defaultContext = this.context;
                return ExoPlayer.Builder.c(defaultContext);
        }
    }
}
