package unnamed;

/**
 * Result of one download, called on the main thread. Both methods default to doing nothing.
 */
public interface DownloadListener {
    default void onDownloadComplete() {
    }

    default void onError(String error) {
    }
}
