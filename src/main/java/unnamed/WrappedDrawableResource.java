package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

/**
 * A drawable passed through as a resource. The drawable is not owned here, so recycling leaves
 * it alone.
 */
public class WrappedDrawableResource extends DrawableResource<Drawable> {
    public WrappedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Four bytes a pixel; 1 when the drawable has no size of its own (-1 on a side).
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        return width > 0 && height > 0 ? width * height * 4 : 1;
    }

    @Override
    public void recycle() {
    }
}
