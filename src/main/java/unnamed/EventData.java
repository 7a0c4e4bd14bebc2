package unnamed;

/** One event an EventListener receives: its type and value. */
public final class EventData {
    public final String type;
    public final Object value;

    public EventData(String type, Object value) {
        this.type = type;
        this.value = value;
    }
}
