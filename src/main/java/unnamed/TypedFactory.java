/*
 * One class implements several ExoPlayer, JSON, event and flag callbacks, and a type code fixed
 * per instance picks the branch in the three methods that switch on it. Twelve shared instances
 * cover codes 0 to 11; the other methods ignore the code and delegate straight to library
 * factories or helpers, so any instance gives the same result from them.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;

import java.util.Map;

public final class TypedFactory implements FeatureFlags.Callback, Consumer, ExtractorsFactory, Bundleable.Creator, CacheKeyFactory, EventStream.Listener, JsonValues.Parser {
    public static final TypedFactory typeOne = new TypedFactory(1);
    public static final TypedFactory typeThree = new TypedFactory(3);
    public static final TypedFactory typeTen = new TypedFactory(10);
    public static final TypedFactory typeFour = new TypedFactory(4);
    public static final TypedFactory typeFive = new TypedFactory(5);
    public static final TypedFactory typeNine = new TypedFactory(9);
    public static final TypedFactory typeZero = new TypedFactory(0);
    public static final TypedFactory typeTwo = new TypedFactory(2);
    public static final TypedFactory typeEight = new TypedFactory(8);
    public static final TypedFactory typeSeven = new TypedFactory(7);
    public static final TypedFactory typeSix = new TypedFactory(6);
    /**
     * For example typeSeven loads DefaultTrackSelector.Parameters in fromBundle, reports
     * drmKeysRemoved in accept and reads a Format in mediaFromBundle.
     */
    public static final TypedFactory typeEleven = new TypedFactory(11);    public final int type;

    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeys.defaultKey(dataSpec);
    }

    /**
     * Only true does anything; false neither stops the initializer nor resets
     * DeferredInitializer.enabled.
     */
    @Override
    public final void onToggled(boolean enable) {
        if (enable) {
            DeferredInitializer initializer = DeferredInitializer.INSTANCE;
            // Start is skipped while CrashGuard marks DeferredInitializer as crashing.
            if (!CrashGuard.isObjectCrashing(DeferredInitializer.class)) {
                try {
                    // enabled is set before start, so it stays true if start throws; the
                    // Throwable, Errors included, goes to CrashGuard.handleThrowable instead of
                    // propagating.
                    DeferredInitializer.enabled = true;
                    initializer.start();
                } catch (Throwable error) {
                    CrashGuard.handleThrowable(error, DeferredInitializer.class);
                }
            }
        }

    }

    /**
     * Public, so codes outside 0 to 11 can be made; they take the default branch in every switch.
     */
    public TypedFactory(int type) {
        this.type = type;
    }




    @Override
    public final void accept(Object value) {
        // value must be a DrmSessionEventListener.EventDispatcher: type 1 reports keys loaded, every
        // other code keys removed.
        switch (this.type) {
            case 1:
                ((DrmSessionEventListener.EventDispatcher) value).drmKeysLoaded();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) value).drmKeysRemoved();
        }
    }

    @Override
    public final void onEvent(StateEvent event) {
        int state = RuntimeState.code;
    }




    /**
     * Any code except 7, 1 and 0 included, yields the base TrackSelectionParameters.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 7:
                return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
            default:
                return TrackSelectionParameters.fromBundle(bundle);
        }
    }

    public final Bundleable mediaFromBundle(Bundle bundle) {
        // Type 0 reads a live configuration. All other codes read a format.
        switch (this.type) {
            case 0:
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            default:
                return Format.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public final Object parseJson(JsonReader reader) {
        return JsonValues.read(reader);
    }



    /**
     * Not an ExtractorsFactory method; it returns MP4 extractors while createExtractors() returns
     * AC-3 ones.
     */
    public final Extractor[] createMp4Extractors() {
        return Mp4Extractor.FACTORY.createExtractors();
    }


    @Override
    public final Extractor[] createExtractors() {
        return Ac3Extractor.FACTORY.createExtractors();
    }

    /**
     * Hands this factory itself to ExtractorsDefaults along with the URI and the map.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsDefaults.createExtractors(this, uri, map);
    }
}
