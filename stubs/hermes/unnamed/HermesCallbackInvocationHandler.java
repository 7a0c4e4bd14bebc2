// Stand-in for the Hermes IPC library's HermesCallbackInvocationHandler (xiaofei.library:hermes): a
// call on the proxy goes back to the calling process through its callback, with the proxy id and
// parameter index that identify the caller's object there.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import xiaofei.library.hermes.internal.IHermesServiceCallback;

public class HermesCallbackInvocationHandler implements InvocationHandler {
    private final long proxyId;
    private final int index;
    private final IHermesServiceCallback callback;

    public HermesCallbackInvocationHandler(long proxyId, int index, IHermesServiceCallback callback) {
        this.proxyId = proxyId;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            // equals, hashCode and toString are the proxy's own.
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return "Proxy(" + proxyId + ", " + index + ")";
            }
        }
        return callback.callback(proxyId, index, TypeUtils.getMethodId(method), args);
    }
}
