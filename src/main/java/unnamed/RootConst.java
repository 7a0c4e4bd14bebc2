package unnamed;

import com.scottyab.rootbeer.util.QLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data for the home page's root check: packages of root managers and of apps that need root,
 * directories where an su binary may sit, and system paths that should never be mounted rw.
 * Logging goes through the root-check library's logger.
 */
public final class RootConst {

    public static final String[] ROOT_PACKAGES = {
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.topjohnwu.magisk",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global",
            "com.alephzain.framaroot",
    };

    public static final String[] DANGEROUS_PACKAGES = {
            "com.koushikdutta.rommanager",
            "com.koushikdutta.rommanager.license",
            "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch",
            "com.ramdroid.appquarantine",
            "com.ramdroid.appquarantinepro",
            "com.android.vending.billing.InAppBillingService.COIN",
            "com.chelpus.luckypatcher",
    };

    public static final String[] READ_ONLY_PATHS = {
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/sbin",
            "/etc",
    };

    private static final String[] SU_PATHS = {
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/cache/",
            "/data/",
            "/dev/",
    };

    private RootConst() {
    }

    /** Directories to look in for su, each ending in '/': the known ones, then those on PATH. */
    public static String[] suPaths() {
        List<String> paths = new ArrayList<>(Arrays.asList(SU_PATHS));
        String env = System.getenv("PATH");
        if (env != null && !env.isEmpty()) {
            for (String dir : env.split(":")) {
                if (dir.isEmpty()) continue;
                String path = dir.endsWith("/") ? dir : dir + "/";
                if (!paths.contains(path)) paths.add(path);
            }
        }
        return paths.toArray(new String[0]);
    }

    public static void logInfo(String message) {
        QLog.i(message);
    }

    public static void logError(String message) {
        QLog.e(message);
    }
}
