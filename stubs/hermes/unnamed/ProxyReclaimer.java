// Stand-in for the Hermes IPC library's callback garbage collector (xiaofei.library:hermes), under
// the name RemoteInvocation uses: the proxies handed out to callees, watched until the GC takes
// them, with the callback, proxy id and parameter index each one stands for.
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

import xiaofei.library.hermes.internal.IHermesServiceCallback;

public class ProxyReclaimer {
    public static volatile ProxyReclaimer instance;

    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public final ConcurrentHashMap<PhantomReference<Object>, Triple<IHermesServiceCallback, Long, Integer>> references =
            new ConcurrentHashMap<>();
}
