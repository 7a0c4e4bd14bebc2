package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Cache keys of media data: the spec's own key, else its URI.
 */
public final class CacheKeys {
    public static String defaultKey(DataSpec dataSpec) {
        return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
    }
}
