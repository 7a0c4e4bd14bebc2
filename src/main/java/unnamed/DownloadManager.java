/*
 * Callers build a DownloadRequest, attach listeners and pass it to add, which wraps it in a Job
 * stamped with a rising sequence number. The executor's priority queue orders Jobs by request
 * priority, then by that sequence. A worker thread runs run(), which does the HTTP fetch, the
 * .part file, the rename and the cleanup on failure. Every listener call goes through mainHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs queued DownloadRequests on two background threads, higher priority first. Each file is
 * written to "name.part" and renamed when complete. Listeners are called on the main thread.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicLong sequence = new AtomicLong();
    /**
     * Core and maximum are both 2 and the queue is unbounded, so no more than two downloads run at
     * once. The queue orders the Runnables themselves, which is why add uses execute: submit would
     * queue a FutureTask, which is not Comparable.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    private DownloadManager() {
        // Lets both threads end after 30 s idle, so no threads stay alive while nothing is queued.
        executor.allowCoreThreadTimeOut(true);
    }

    public void add(DownloadRequest request) {
        // The sequence number keeps requests of equal priority in the order they were added.
        executor.execute(new Job(request, sequence.getAndIncrement()));
    }

    private void run(DownloadRequest request) {
        File target = request.getFile();
        File part = new File(target.getPath() + ".part");
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            URLConnection connection = new URL(request.url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                // Any non-2xx status fails the download: 404 gives 4 and throws, while 206 gives 2
                // and passes.
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + request.url);
                }
            }
            // This is -1 when the server sends no length; progress is then never posted.
            long total = connection.getContentLengthLong();
            long done = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Cancellation is checked between chunks, so a cancelled request ends in
                    // onError("cancelled") and loses its part file.
                    if (request.cancelled) {
                        throw new IOException("cancelled");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    // Progress is posted at most once per 100 ms. lastReport starts at 0, so the
                    // first chunk reports at once.
                    if (total > 0 && now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        postProgress(request, done, total);
                    }
                }
            } finally {
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
            if (total > 0) {
                // This final report makes the listener see done equal to total, even when the last
                // chunk fell inside the interval.
                postProgress(request, done, total);
            }
            // && binds tighter than ||, so this fails when an existing target cannot be deleted,
            // or else when the rename fails.
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot move " + part + " to " + target);
            }
            mainHandler.post(() -> {
                if (request.downloadListener != null) {
                    request.downloadListener.onDownloadComplete();
                }
            });
        } catch (Exception e) {
            part.delete();
            // A null message becomes the text "null".
            String error = String.valueOf(e.getMessage());
            mainHandler.post(() -> {
                if (request.downloadListener != null) {
                    request.downloadListener.onError(error);
                }
            });
        }
    }

    private void postProgress(DownloadRequest request, long done, long total) {
        mainHandler.post(() -> {
            if (request.progressListener != null) {
                request.progressListener.onProgress(done, total);
            }
        });
    }

    private final class Job implements Runnable, Comparable<Job> {
        final DownloadRequest request;
        final long order;

        Job(DownloadRequest request, long order) {
            this.request = request;
            this.order = order;
        }

        @Override
        public void run() {
            DownloadManager.this.run(request);
        }

        @Override
        public int compareTo(Job other) {
            if (request.priority != other.request.priority) {
                // The arguments are reversed so the larger priority sorts first: this=5 and
                // other=1 gives compare(1, 5) = -1.
                return Integer.compare(other.request.priority, request.priority);
            }
            return Long.compare(order, other.order);
        }
    }
}
