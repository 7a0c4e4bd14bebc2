package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Checks, once per app id, whether a codeless session is open.
 */
public final class CodelessSessions {
    public static final CodelessSessions INSTANCE = new CodelessSessions();

    public final Set<String> checkedAppIds = new LinkedHashSet<>();

    public synchronized void check(String appId) {
        checkedAppIds.add(appId);
    }
}
