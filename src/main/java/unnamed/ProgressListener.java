package unnamed;

/**
 * Download progress in bytes. Called on the main thread, and only when the total length is known
 * (total > 0).
 */
public interface ProgressListener {
    void onProgress(long progress, long total);
}
