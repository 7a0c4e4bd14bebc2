package unnamed;

/**
 * A change of the runtime state.
 */
public class StateEvent {
}
