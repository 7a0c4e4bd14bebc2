package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads an image shipped in the assets (a country flag such as "usa.png") into an ImageView.
 */
public final class AssetImageLoader {

    private AssetImageLoader() {
    }

    /** A missing or unreadable asset leaves the view as it is. */
    public static void load(ImageView view, String assetName) {
        if (view == null) return;
        try (InputStream in = view.getContext().getAssets().open(assetName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) view.setImageBitmap(bitmap);
        } catch (IOException e) {
            Log.w("AssetImageLoader", "cannot load " + assetName, e);
        }
    }
}
