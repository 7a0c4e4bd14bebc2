package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * Always asks for the fixed size SIZE_ORIGINAL for both sides, and keeps the request the
 * loader sets on it.
 */
public abstract class ImageTarget<T> implements Target<T> {

    public final int width;

    public final int height;

    @Nullable
    public Request request;

    public ImageTarget() {
        // Throws IllegalArgumentException if Util rejects this fixed size. The message shows
        // the value, -2147483648.
        if (!Util.isValidDimensions(SIZE_ORIGINAL, SIZE_ORIGINAL)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = SIZE_ORIGINAL;
        this.height = SIZE_ORIGINAL;
    }

    /**
     * Default implementation of this method is to call the callback with the stored width and height.
     */
    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        // The size is answered at once, so no callback stays registered; this is why
        // removeCallback has nothing to do.
        cb.onSizeReady(width, height);
    }

    @Override
    @Nullable
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void setRequest(@Nullable Request request) {
        this.request = request;
    }

    /** Default implementation of this method is a no-op. */
    @Override
    public final void removeCallback(@NonNull SizeReadyCallback cb) {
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
