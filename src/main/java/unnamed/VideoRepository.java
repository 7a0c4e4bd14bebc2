package unnamed;

import android.content.Context;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.R;
import net.ixvera.proxy.baby.pojo.MyVideo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The video feed that ships with the app: assets/videos.json, a list of entries with id, title,
 * thumbnail and video paths relative to a base URL. The base URL is the string resource
 * video_base_url, or the system property "video.base.url" when a run sets it (a local HTTP server).
 * An entry with "ad": true is a native-ad page.
 */
public final class VideoRepository {
    public static final String ASSET = "videos.json";
    public static final String BASE_URL_PROPERTY = "video.base.url";
    public static final VideoRepository INSTANCE = new VideoRepository();

    public final List<MyVideo> videos;
    public final String baseUrl;

    private VideoRepository() {
        Context context = AppCfg.get().getHoldContext();
        String base = System.getProperty(BASE_URL_PROPERTY, context.getString(R.string.video_base_url));
        baseUrl = base.endsWith("/") ? base : base + "/";
        videos = Collections.unmodifiableList(load(context, baseUrl));
    }

    private static List<MyVideo> load(Context context, String baseUrl) {
        List<MyVideo> list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(Preferences.readAsset(context, ASSET)).getJSONArray("videos");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new MyVideo(item.getInt("id"), item.optString("title"),
                        resolve(baseUrl, item.optString("thumbnail")), resolve(baseUrl, item.optString("video")),
                        item.optBoolean("ad", false)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + ASSET, e);
        }
        return list;
    }

    private static String resolve(String baseUrl, String path) {
        if (path.isEmpty() || path.contains("://")) {
            return path;
        }
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }
}
