/*
 * Wraps a Bitmap as a Glide resource tied to a BitmapPool. initialize prepares the bitmap for
 * drawing, get returns it, and getSize reports its byte count. recycle hands the bitmap back to
 * the pool instead of freeing it.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import java.util.Objects;

public class BitmapResource implements Resource, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    @Nullable
    public static BitmapResource wrap(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // A null bitmap yields null instead of throwing, so callers of wrap must handle a missing
        // resource.
        return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
    }

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // Either null argument throws NullPointerException with the given message, so the fields
        // are never null.
        this.bitmap = Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = Objects.requireNonNull(bitmapPool, "BitmapPool must not be null");
    }

    @Override
    public void initialize() {
        this.bitmap.prepareToDraw();
    }

    @Override
    public void recycle() {
        this.bitmapPool.putBitmap(this.bitmap);
    }

    @Override
    @NonNull
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    @NonNull
    public Object get() {
        return this.bitmap;
    }

    @Override
    public int getSize() {
        return Util.getBitmapByteSize(this.bitmap);
    }
}
