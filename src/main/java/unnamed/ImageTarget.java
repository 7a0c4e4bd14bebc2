package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Always asks for the fixed size Integer.MIN_VALUE for both sides, and keeps the request the
 * loader sets on it.
 */
public abstract class ImageTarget<T> implements LoadTarget<T> {

    public final int width;

    public final int height;

    @Nullable
    public LoadRequest request;

    public ImageTarget() {
        // Throws IllegalArgumentException if SizeUtils rejects this fixed size. The message shows
        // the value, -2147483648.
        if (!SizeUtils.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    /**
     * Default implementation of this method is to call the callback with the stored width and height.
     */
    @Override
    public final void getSize(@NonNull SizeCallback cb) {
        // The size is answered at once, so no callback stays registered; this is why
        // removeCallback has nothing to do.
        cb.onSizeReady(width, height);
    }

    @Override
    @Nullable
    public final LoadRequest getRequest() {
        return request;
    }

    @Override
    public final void setRequest(@Nullable LoadRequest request) {
        this.request = request;
    }

    /** Default implementation of this method is a no-op. */
    @Override
    public final void removeCallback(@NonNull SizeCallback cb) {
        // Default impl is no-op.
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Default impl is no-op.
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Default impl is no-op.
    }

    @Override
    public void onDestroy() {
        // Default impl is no-op.
    }

    @Override
    public void onStart() {
        // Default impl is no-op.
    }

    @Override
    public void onStop() {
        // Default impl is no-op.
    }
}
