package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

/**
 * Makes the view the player draws into: type 0 a TextureView (moves and scrolls with the page),
 * any other a SurfaceView.
 */
public class VideoRenderViewFactory {
    public static final int TEXTURE = 0;
    public static final int SURFACE = 1;
    public final int type;

    public VideoRenderViewFactory(int type) {
        this.type = type;
    }

    public View createRenderView(Context context) {
        return type == TEXTURE ? new TextureView(context) : new SurfaceView(context);
    }
}
