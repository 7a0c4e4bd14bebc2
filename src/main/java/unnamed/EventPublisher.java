package unnamed;

/** The publishing side of an event bus (ExecutorEventBus); it declares no members. */
public interface EventPublisher {
}
