/*
 * Lets a decode pipeline pass an already-built Drawable straight through, wrapping it as a
 * resource without doing any decoding.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {
	@Override
	public boolean handles(@NonNull Drawable source, @NonNull Options options) throws IOException {
		// Accepts every source whatever the options, so this decoder claims all Drawable inputs.
		return true;
	}

	@Override
	@Nullable
	public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) throws IOException {
		// Width, height and options are ignored, and a null source yields null.
		return source != null ? new WrappedDrawableResource(source) : null;
	}
}
