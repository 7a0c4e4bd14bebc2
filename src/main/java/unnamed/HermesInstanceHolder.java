/*
 * Holds a volatile static instance slot and runs a static library call when the class loads; the
 * constructor stores nothing it creates.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.ReferenceQueue;

public class HermesInstanceHolder {
    public static volatile HermesInstanceHolder instance;

    static {
        xiaofei.library.hermes.internal.a.a();
    }

    public HermesInstanceHolder() {
        new ReferenceQueue<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
