/*
 * Static helpers that read device and app state: a column width from the shared ScreenMetrics, the
 * active network's transport as a label, the installed version name, the tablet size class,
 * whether a running task belongs to this package, and a VIEW intent carrying the package name as
 * an id query. The methods share no state with one another, and each one reads the platform or a
 * singleton when it is called.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import net.ixvera.proxy.baby.app.AppCfg;

public class AppUtils {

    // Column width after removing 6dp of padding and 10dp of spacing per column.
    public static int computeColumnWidth(int columnCount) {
        ScreenMetrics metrics = ScreenMetrics.instance;
        int screenWidth = metrics.width;
        float density = metrics.density;
        // Padding and spacing are rounded to whole pixels before they are subtracted. For example,
        // width 1080 and density 3 give 18 px of padding and 30 px of spacing per column, so 3
        // columns yield (1080 - 18 - 90) / 3 = 324. A columnCount of zero throws
        // ArithmeticException.
        return (screenWidth
                - (int) (6.0F * density + 0.5F)
                - ((int) (density * 10.0F + 0.5F) * columnCount))
                / columnCount;
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // On Android M and later the active network's capabilities are read; earlier versions use
        // the NetworkInfo type instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network currentNetwork = connectivityManager.getActiveNetwork();
            if (currentNetwork != null) {
                NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(currentNetwork);
                if (caps != null) {
                    // Transports are tested in the order WIFI, CELLULAR, VPN, so a network that
                    // lists several transports gets the first match in that order.
                    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return "WIFI";
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return "CELLULAR";
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        return "VPN";
                    } else {
                        return null;
                    }
                }
            }
        } else {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo == null) {
                return null;
            }
            if (!netInfo.isConnected()) {
                return null;
            }
            int type = netInfo.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                return "CELLULAR";
            }
            if (type == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            if (type == ConnectivityManager.TYPE_VPN) {
                return "VPN";
            }
        }
        // Reached on M and later when there is no active network or it has no capabilities.
        return null;
    }

    public static String getAppVersionName() {
        try {
            // Any failure, including a null context or a failed package lookup, is printed and
            // reported as "err"; versionName itself can still be null.
            Context context = AppCfg.get().getHoldContext();
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "err";
        }
    }

    public static boolean isTablet(Context context) {
        // Only the size bits of screenLayout are compared, so both LARGE and XLARGE count as
        // tablet.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isAppInForeground(Context context) {
        // A null context returns false before any system service is looked up.
        if(context == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns true as soon as any running task's base activity belongs to this package,
        // compared ignoring case.
        for(ActivityManager.RunningTaskInfo appProcess : activityManager.getRunningTasks(Integer.MAX_VALUE)) {
            if(context.getPackageName().equalsIgnoreCase(appProcess.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static Intent buildShareIntent(Activity activity, String url) {
        // The query is appended with a literal "?", so base "x" gives "x?id=" followed by the
        // package name. The flags open the target in its own new task and keep it out of the
        // history.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, activity.getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_DOCUMENT|Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }
}
