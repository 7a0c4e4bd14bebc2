package unnamed;

/**
 * The app's one UI event on the EventBus. type picks what happened; payload carries the value for
 * that type (a Boolean, an Integer, a DownloadEntity, a PingResult, ...) or is null.
 */
public class DownloadEvent {
    public int type;
    public Object payload;

    public DownloadEvent(int type) {
        this.type = type;
    }

    public DownloadEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
