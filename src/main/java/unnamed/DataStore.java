package unnamed;

/**
 * Settings of the VPN core. The values live in the public key/value store, so they are readable
 * from every process and before the user unlocks the device.
 */
public class DataStore {

    public static final DataStore instance = new DataStore();

    /** Key/value store shared by all processes; BabyApp keeps the asset copy time in it. */
    public static final PublicStore publicStore = new PublicStore();

    /**
     * Whether the selected profile is also kept in device-protected storage (DirectBoot), so the
     * VPN can start before the user unlocks the device. Off unless the app turns it on.
     */
    public static boolean directBootAware = false;

    private static final String KEY_PROFILE_ID = "profileId";

    /** Id of the selected profile, 0 when none is selected. */
    public long getProfileId() {
        Long id = publicStore.getLong(KEY_PROFILE_ID);
        return id != null ? id : 0L;
    }

    public void setProfileId(long id) {
        publicStore.putLong(KEY_PROFILE_ID, id);
    }
}
