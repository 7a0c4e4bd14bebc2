package unnamed;

import net.ixvera.proxy.baby.pojo.APPSetting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stored state of the free-time countdown: the remaining seconds under "within:second" (-1 once
 * the time has run out) and the day the time was granted under "within:day". A new day grants
 * the default time again (CountdownManager.start resets an expired store).
 */
public class CountdownStore {

    public static final CountdownStore instance = new CountdownStore();

    private static final String KEY_SECONDS = "within:second";
    private static final String KEY_DAY = "within:day";

    /** Seconds granted per day; the home page sets it from Config.defaultTime. */
    public int defaultTime;

    private CountdownStore() {
        APPSetting.Config config = APPSetting.getConfig();
        defaultTime = config != null ? config.getDefaultTime() : 1800;
    }

    /**
     * 1: the countdown is in force. The settings say how much time a day grants (0 grants none),
     * not whether the countdown runs.
     */
    public static int getCountDownEnum() {
        return 1;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** True when the stored time was granted on another day than today. */
    public boolean isExpired() {
        return !today().equals(Preferences.getString(KEY_DAY, ""));
    }

    /** Starts a new day: records today as the day of the grant, of the time the settings give. */
    public void reset() {
        APPSetting.Config config = APPSetting.getConfig();
        if (config != null) defaultTime = config.getDefaultTime();
        Preferences.store.putString(KEY_DAY, today());
    }

    public void setValue(int seconds) {
        Preferences.store.putInt(KEY_SECONDS, seconds);
    }

    /** Remaining seconds; -1 once the time has run out; the default time when none is stored. */
    public int getRemainingSeconds() {
        return Preferences.getInt(KEY_SECONDS, defaultTime);
    }

    /** The time (epoch millis) at which the remaining seconds run out, counted from now. */
    public long getFinishTime() {
        return System.currentTimeMillis() + getRemainingSeconds() * 1000L;
    }

    /** Adds seconds to what is left; time that had run out counts as 0. */
    public void addTime(float seconds) {
        int left = Math.max(getRemainingSeconds(), 0);
        setValue(left + (int) seconds);
    }
}
