package unnamed;

/**
 * Outcome of the network-region check: whether the region is forbidden and, if so, its country
 * code.
 */
public class RegionCheckResult {
    public final boolean forbidden;
    public final String countryCode;

    public RegionCheckResult(boolean forbidden, String countryCode) {
        this.forbidden = forbidden;
        this.countryCode = countryCode;
    }
}
