/*
 * Downloads a video for the preload manager into the file that manager.appProxy assigns to its
 * url. The bytes go to a .part file that is renamed only after a complete, uncancelled copy.
 * Whatever happens, run() deletes the leftover part file and drops the task from
 * manager.preloadTasks.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Future;

/**
 * Copies one video into the cache in the background: to "name.part", renamed when complete, so a
 * cache file always holds a whole video. cancel() stops it and drops the partial file.
 */
public class PreloadTask implements Runnable {
    public final VideoPreloadManager manager;
    public final String url;
    public final int position;
    /**
     * This field is volatile, so a cancel() made on another thread is seen by the copy loop.
     */
    public volatile boolean cancelled;
    public Future<?> future;

    public PreloadTask(VideoPreloadManager manager, String url, int position) {
        this.manager = manager;
        this.url = url;
        this.position = position;
    }

    @Override
    public void run() {
        File target = manager.appProxy.getCacheFile(url);
        File part = new File(target.getPath() + ".part");
        try {
            // A video that is already cached, or a task cancelled before it starts, downloads
            // nothing.
            if (!target.isFile() && !cancelled) {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    // Cancellation is checked before each read, so the copy stops at the next 16
                    // KB chunk boundary.
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
                // Only a full, uncancelled download becomes the cache file.
                if (!cancelled) {
                    part.renameTo(target);
                }
            }
        } catch (Exception e) {
            // A failed preload only means the video is streamed.
        } finally {
            // After a successful rename no part file exists; otherwise this removes the partial
            // copy.
            part.delete();
            manager.preloadTasks.remove(url, this);
        }
    }

    public void cancel() {
        cancelled = true;
        if (future != null) {
            // cancel(true) interrupts the worker thread that is running the task.
            future.cancel(true);
        }
        // Deregisters the task at once rather than waiting for run() to end.
        manager.preloadTasks.remove(url, this);
    }
}
