/*
 * Gives a mapper's ad listener a reference back to the NativeAdLoadedListener that created it.
 */
package unnamed;

public class NativeAdViewBinder implements AdBinderListener {
    public final NativeAdLoadedListener outer;

    public NativeAdViewBinder(NativeAdLoadedListener outer) {
        this.outer = outer;
    }
}
