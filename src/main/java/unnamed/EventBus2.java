package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;

public class EventBus2 implements EventSubscriber, EventPublisher {
    public final Executor executor;

    /**
     * Plain HashMap, so every access must hold this bus's lock, which is why register is
     * synchronized.
     */
    public final Map<Class<?>, ConcurrentHashMap<EventCallback<Object>, Executor>> subscribers = new HashMap<Class<?>, ConcurrentHashMap<EventCallback<Object>, Executor>>();
    public Queue<QueuedEvent<?>> eventQueue = new ArrayDeque<>();

    public EventBus2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized <T> void register(Class<T> type, Executor executor, EventCallback<? super T> handler) {
        if (!subscribers.containsKey(type)) {
            subscribers.put(type, new ConcurrentHashMap<>());
        }
        // Registering the same handler again for a type replaces its executor instead of adding a
        // second entry.
        subscribers.get(type).put((EventCallback<Object>) handler, executor);
    }
}
