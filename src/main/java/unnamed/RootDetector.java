package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

/**
 * Root checks that need a context or the file system: installed packages and su-like binaries.
 */
public class RootDetector {
    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    /** True if any of the packages is installed. */
    public boolean hasPackages(List<String> packages) {
        PackageManager pm = context.getPackageManager();
        for (String name : packages) {
            try {
                pm.getPackageInfo(name, 0);
                RootConst.logInfo(name + " ROOT management app detected!");
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return false;
    }

    /** True if a file named {@code name} exists in one of {@link RootConst#suPaths()}. */
    public boolean hasBinary(String name) {
        for (String dir : RootConst.suPaths()) {
            if (new File(dir, name).exists()) {
                RootConst.logInfo(dir + name + " binary detected!");
                return true;
            }
        }
        return false;
    }
}
