package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries the region check knows. {@link #domestic} turns on the check for a CN network.
 */
public class CountryRegistry {
    public static CountryRegistry instance;

    public boolean domestic = false;
    public final List<CountryCode> countries = new ArrayList<>();
}
