// Stand-in for the Hermes IPC library's ObjectCenter (xiaofei.library:hermes): the objects other
// processes created here, by their session id.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class ObjectCenter {
    private static final ObjectCenter INSTANCE = new ObjectCenter();

    public final ConcurrentHashMap<Long, Object> objects = new ConcurrentHashMap<>();

    public static ObjectCenter getInstance() {
        return INSTANCE;
    }
}
