/*
 * Callback pair that receives either the collected signals string or a failure message.
 */
package unnamed;

public interface SignalsCollectionListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String message);
}
