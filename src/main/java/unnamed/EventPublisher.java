package unnamed;

/** The publishing side of an event bus (EventBus2); it declares no members. */
public interface EventPublisher {
}
