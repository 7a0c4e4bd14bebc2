package unnamed;

/**
 * Base class of the ad network adapters.
 */
public class AdapterBase {
}
