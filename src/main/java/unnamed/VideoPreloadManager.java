package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preloads feed videos into the app's cache, one background thread, one task per URL. A video that
 * is fully cached plays from the cache (appProxy.getProxyUrl); the playing page cancels its own
 * pending preload and streams instead.
 */
public class VideoPreloadManager {
    private static VideoPreloadManager instance;

    public final Map<String, PreloadTask> preloadTasks = new ConcurrentHashMap<>();
    public final AppProxy appProxy;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized VideoPreloadManager get(Context context) {
        if (instance == null) {
            instance = new VideoPreloadManager(context.getApplicationContext());
        }
        return instance;
    }

    private VideoPreloadManager(Context context) {
        File dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
        appProxy = new AppProxy(dir);
    }

    public boolean isPreloaded(String url) {
        return appProxy.isCached(url);
    }

    public void addPreloadTask(String url, int position) {
        if (url == null || url.isEmpty() || isPreloaded(url) || preloadTasks.containsKey(url)) {
            return;
        }
        PreloadTask task = new PreloadTask(this, url, position);
        preloadTasks.put(url, task);
        task.future = executor.submit(task);
    }
}
