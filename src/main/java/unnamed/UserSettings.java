/*
 * Keeps SDK user settings as static state: one shared codeless-setup Setting and a flag that
 * ensureInitialized sets to true.
 */
package unnamed;

/**
 * The user's SDK settings, set up on first use.
 */
public final class UserSettings {
    public static final class Setting {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static final UserSettings INSTANCE = new UserSettings();
    public static final Setting codelessSetup = new Setting();
    /**
     * Static and shared by every caller; once set, nothing in this class clears it.
     */
    public static boolean initialized;

    public void ensureInitialized() {
        initialized = true;
    }
}
