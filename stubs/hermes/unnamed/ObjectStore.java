// Stand-in for the Hermes IPC library's ObjectCenter (xiaofei.library:hermes), under the name its
// callers in unnamed use: the objects other processes created here, by their session id.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class ObjectStore {
    private static final ObjectStore INSTANCE = new ObjectStore();

    public final ConcurrentHashMap<Long, Object> objects = new ConcurrentHashMap<>();

    public static ObjectStore getInstance() {
        return INSTANCE;
    }
}
