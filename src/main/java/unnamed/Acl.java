package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Access control lists (routing rules) of the VPN core. The rule files live in the no-backup
 * files folder; BabyApp copies the bundled ones there from assets/acl.
 */
public class Acl {

    /** The rule file with this name in context's no-backup files folder. */
    public static File getFile(String name, Context context) {
        return new File(context.getNoBackupFilesDir(), name);
    }

    /** The rule file with this name in device-protected storage. */
    public static File getFile(String name) {
        return getFile(name, Core.getDeviceStorage());
    }
}
