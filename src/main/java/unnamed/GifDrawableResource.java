package unnamed;

import androidx.annotation.NonNull;

/**
 * A resource implementation wrapping an {@link GifImageDrawable}.
 */
public class GifDrawableResource extends DrawableResourceBase<GifImageDrawable> {
  public GifDrawableResource(GifImageDrawable drawable) {
    super(drawable);
  }

  @NonNull
  @Override
  public Class<GifImageDrawable> getResourceClass() {
    return GifImageDrawable.class;
  }

  @Override
  public int getSize() {
    // Reported size is the decoder's byte size plus the size of the first frame.
    FrameLoader state = ((GifImageDrawable) drawable).state.frameLoader;
    return state.gifDecoder.getByteSize() + state.firstFrameSize;
  }

  @Override
  public void initialize() {
    ((GifImageDrawable) drawable).getFirstFrame().prepareToDraw();
  }

  @Override
  public void recycle() {
    // Stops playback, returns the first frame to the bitmap pool, clears the current, next and
    // pending targets, then clears the decoder. References are nulled after release, so a repeated
    // call skips the pool and target steps.
    GifImageDrawable drawable = (GifImageDrawable) this.drawable;
    drawable.stop();
    drawable.recycled = true;
    FrameLoader state = drawable.state.frameLoader;
    state.callbacks.clear();
    if (state.firstFrame != null) {
      state.bitmapPool.put(state.firstFrame);
      state.firstFrame = null;
    }
    state.isRunning = false;
    FrameLoader.DelayTarget target = state.current;
    if (target != null) {
      state.requestManager.clear(target);
      state.current = null;
    }
    target = state.next;
    if (target != null) {
      state.requestManager.clear(target);
      state.next = null;
    }
    target = state.pendingTarget;
    if (target != null) {
      state.requestManager.clear(target);
      state.pendingTarget = null;
    }
    state.gifDecoder.clear();
    state.isCleared = true;
  }
}
