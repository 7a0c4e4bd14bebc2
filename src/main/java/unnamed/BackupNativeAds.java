package unnamed;

import java.util.LinkedList;

/** Loaded ads of the fallback rewarded/native source (empty unless something fills it). */
public class BackupNativeAds {
    public static final LinkedList<AdProvider> loadedAds = new LinkedList<>();
}
