package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A resource implementation wrapping an {@link GifDrawable}.
 */
public class GifDrawableResource extends DrawableResource<GifDrawable> {
  public GifDrawableResource(GifDrawable drawable) {
    super(drawable);
  }

  @NonNull
  @Override
  public Class<GifDrawable> getResourceClass() {
    return GifDrawable.class;
  }

  @Override
  public int getSize() {
    // Reported size is the decoder's byte size plus the size of the first frame.
    return drawable.getSize();
  }

  @Override
  public void initialize() {
    drawable.getFirstFrame().prepareToDraw();
  }

  @Override
  public void recycle() {
    // Stops playback, then recycle() returns the first frame to the bitmap pool, clears the
    // current, next and pending frame targets and clears the decoder.
    drawable.stop();
    drawable.recycle();
  }
}
