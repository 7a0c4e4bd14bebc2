package unnamed;

import java.io.File;

/**
 * One queued download of url into dirPath/fileName. Listeners are set on the request before it is
 * added to the DownloadManager.
 */
public class DownloadRequest<T> {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public final String tag;
    public final int priority;
    public ProgressListener progressListener;
    public DownloadListener downloadListener;
    public volatile boolean cancelled;

    public DownloadRequest(RequestBuilder<T> builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.tag = builder.tag;
        this.priority = builder.priority;
    }

    public File getFile() {
        return new File(dirPath, fileName);
    }

    public void cancel() {
        cancelled = true;
    }

    public static class RequestBuilder<T> {
        public final String url;
        public final String dirPath;
        public final String fileName;
        public String tag;
        /** Larger runs first among queued requests. */
        public int priority;

        public RequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }
}
