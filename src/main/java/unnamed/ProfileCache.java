package unnamed;

import com.calrafen.browser.github.database.Profile;

/**
 * The profile the home page treats as current in this process. It is set from the first
 * successful ping and is not persisted.
 */
public final class ProfileCache {
    private static Profile current;

    private ProfileCache() {
    }

    public static Profile getCurrent() {
        return current;
    }

    public static void setCurrent(Profile profile) {
        current = profile;
    }
}
