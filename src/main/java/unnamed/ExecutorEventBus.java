/*
 * Keeps a registry of event handlers for each event class, with each handler paired with the
 * Executor that should run it. Registration is synchronized, so two callers registering the same
 * type at once can't both create its inner map.
 */
package unnamed;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class ExecutorEventBus implements EventSubscriber, EventPublisher {
    public final Executor executor;

    /**
     * The outer map is a plain HashMap guarded by the synchronized register, and each inner
     * ConcurrentHashMap maps a handler to its executor.
     */
    public final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers = new HashMap<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>>();
    public Queue<Event<?>> eventQueue = new ArrayDeque<>();

    public ExecutorEventBus(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized <T> void register(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        if (!subscribers.containsKey(type)) {
            subscribers.put(type, new ConcurrentHashMap<>());
        }
        // The unchecked cast stores the handler under its erased type. Registering the same
        // handler twice replaces its executor rather than adding a second entry.
        subscribers.get(type).put((EventHandler<Object>) handler, executor);
    }
}
