package unnamed;

import java.util.Map;

/**
 * Delivers one result map to its hub when run.
 */
public final class ResultTask implements Runnable {
    public final MessageHub hub;
    public final Map map;

    public ResultTask(MessageHub hub, Map map) {
        this.hub = hub;
        this.map = map;
    }

    @Override
    public void run() {
        hub.deliver(map);
    }
}
