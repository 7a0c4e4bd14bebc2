package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/**
 * Decides where the free-time countdown may not run.
 */
public class CountdownPolicy {

    /**
     * True while the user has not unlocked the device (direct boot): the countdown keeps its time
     * in credential-protected preferences, which cannot be read or written before unlock.
     */
    public static boolean isExempt(Context context) {
        if (Build.VERSION.SDK_INT < 24) return false;
        UserManager user = context.getSystemService(UserManager.class);
        return user != null && !user.isUserUnlocked();
    }
}
