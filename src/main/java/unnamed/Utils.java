/*
 * Static helpers for timestamps, string joining, ad-unit map entries and prefixed logging, plus
 * converters that turn int codes into name strings. The class also serves as a Firebase
 * ComponentFactory, and INSTANCE is the shared object for that role.
 */
package unnamed;

import com.google.android.exoplayer2.util.Log;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.Date;
import java.util.Map;

public final class Utils implements ComponentFactory {
    public static final Utils INSTANCE = new Utils();

    public static int[] getStateArray() {
        return IntArrays.sequence(7);
    }

    public static long currentTimeMillis() {
        // Returns the wall-clock time in milliseconds since the epoch, the same value
        // System.currentTimeMillis gives.
        return new Date().getTime();
    }

    public static com.mbridge.msdk.foundation.same.report.n createReportData(String unitId) {
        return new com.mbridge.msdk.foundation.same.report.n.a(unitId).a();
    }

    public static StringBuilder concatTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder concatThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void putAdUnitState(int state, int loadMode, Map adUnitMap, com.ironsource.mediationsdk.adunit.b.b key) {
        // Each call replaces any earlier entry for the same key, since Map.put overwrites.
        adUnitMap.put(key, new com.ironsource.mediationsdk.adunit.b.d.a(state, loadMode));
    }

    public static void logMessage(String message, int code, String tag) {
        // The code is appended straight after the message with no separator, so "failed" with code
        // 3 logs "failed3".
        com.mbridge.msdk.foundation.tools.y.a(tag, message + code);
    }

    public static void logWarning(String message, String msg2, String tag) {
        Log.w(tag, message + msg2);
    }

    public static void logError(String message, int code, String tag) {
        com.applovin.exoplayer2.l.q.c(tag, message + code);
    }

    public static String getRetryModeName(int mode) {
        // Only 1 and 2 have names, and any other value returns the text "null", not a null
        // reference.
        return mode == 1 ? "EXPONENTIAL" : mode == 2 ? "LINEAR" : "null";
    }

    public static String getLoadStateName(int state) {
        // Codes 1 to 8 map in order, for example 6 gives "LOADING". Values such as 0 or 9 fall
        // through to "null".
        return state == 1 ? "NONE" : state == 2 ? "READY_TO_LOAD" : state == 3 ? "STARTED_LOADING" : state == 4 ? "FIRST_AUCTION" : state == 5 ?
                "AUCTION" : state == 6 ? "LOADING" : state == 7 ? "RELOADING" : state == 8 ? "LOADED" : "null";
    }

    public static String getLayerTypeName(int type) {
        // Code 4 returns "NULL" in capitals, which is distinct from the lowercase fallback "null"
        // for codes outside 1 to 7.
        return type == 1 ? "PRE_COMP" : type == 2 ? "SOLID" : type == 3 ? "IMAGE" : type == 4 ? "NULL" : type == 5 ? "SHAPE" : type == 6 ? "TEXT" :
                type == 7 ? "UNKNOWN" : "null";
    }

    public static String getAdjustmentName(int adjustment) {
        return adjustment == 1 ? "NONE" : adjustment == 2 ? "ADDING" : adjustment == 3 ? "REMOVING" : "null";
    }

    @Override
    public Object create(ComponentContainer componentRegistry) {
        // A new registrar is made on each call, and the first component's factory builds the
        // result. An empty component list would throw IndexOutOfBoundsException.
        return new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(componentRegistry);
    }
}
