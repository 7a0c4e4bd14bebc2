/*
 * Contract for reusing bitmaps: callers take bitmaps by size and config, return them with
 * putBitmap, and shrink the pool under memory pressure.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
    @NonNull
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);

    void putBitmap(Bitmap bitmap);

    @NonNull
    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);
}
