package unnamed;

import com.google.firebase.events.EventHandler;

import java.util.concurrent.Executor;

/** Takes handlers for the events of one type, each to be called on its executor. */
public interface EventSubscriber {
    <T> void register(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
