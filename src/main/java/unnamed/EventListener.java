/*
 * Single-method callback that receives each EventData pushed to an implementer.
 */
package unnamed;

public interface EventListener {
    void onData(EventData data);
}
