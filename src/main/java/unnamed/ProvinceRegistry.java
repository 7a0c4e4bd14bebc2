package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the regions registered by {@link RegionInitializer}.
 */
public class ProvinceRegistry {
    public static ProvinceRegistry instance;

    public final List<String> provinces = new ArrayList<>();
}
