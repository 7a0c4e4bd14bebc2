/*
 * Runs one process-wide countdown backed by CountdownStore and the "within:second" preference, and
 * sends listeners the time left as an HH:mm:ss string once per second. start either resumes the
 * stored deadline or resets it to the default, then starts an Android CountDownTimer. Each tick
 * decrements the stored seconds. On finish, the timer marks the preference −1 and resets
 * AppDataHolder. It then either launches ServiceActivity when the app is in the background or
 * shows an InsufficientTimeDialog, and notifies the listeners last.
 */
package unnamed;

import android.content.Intent;
import android.os.CountDownTimer;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.ui.ServiceActivity;

public class CountdownManager {

    public static CountdownManager instance;

    public CountDownTimer timer;
    /**
     * Copy-on-write, so listeners can be added or removed while a tick or finish loop is
     * iterating.
     */
    public final List<CountdownListener> listeners = new CopyOnWriteArrayList<>();
	/**
	 * start sets this flag and never clears it, so later calls return without creating a second
	 * timer.
	 */
	public boolean started = false;
	public interface CountdownListener {
        void onTick(String time);
        void onFinish();
    }

    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

	/**
	 * 开始后台倒计时
	 */
	public void start() {
		if (started) return;
		CountdownStore countdownStore = CountdownStore.instance;
		String key = "within:second";
		// A missing key or an expired store starts over from defaultTime; otherwise the saved
		// deadline resumes.
		if (!Preferences.contains(key) || countdownStore.isExpired()) {
			countdownStore.reset();
			countdownStore.setValue(countdownStore.defaultTime);
		}

		long finishAt = countdownStore.getFinishTime();
		started = true;
        // This is zero or negative once the deadline has passed, and CountDownTimer then calls
        // onFinish straight away.
        long leftMillis = finishAt - System.currentTimeMillis();
        timer = new CountDownTimer(leftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 剩余秒数写回存储
                int seconds = CountdownStore.instance.getRemainingSeconds();
                // Counts the stored seconds down by one per tick and stops at 0; the finish
                // handler then writes −1.
                if (seconds >= 1) {
                    Preferences.store.putInt(key, (seconds - 1));
                }
                for (CountdownListener listener : listeners) {
                    // 转化显示时间
                    Date date = new Date();
                    // Formatting the remaining milliseconds as a GMT instant after the epoch
                    // yields the time left, so 3,725,000 ms gives "01:02:05"; 24 hours or more
                    // would wrap around.
                    date.setTime(millisUntilFinished);
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
                    timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                    String timeStr = timeFormat.format(date);
                    listener.onTick(timeStr);
                }
            }

            @Override
            public void onFinish() {
				Preferences.store.putInt(key, -1);
                AppDataHolder.getInstance().reset();
				// In the background it opens ServiceActivity in a new task that is left out of
				// recents, passing src 4, and any failure is printed and dropped. In the
				// foreground it logs an event and shows InsufficientTimeDialog.
				if (!AppUtils.isAppInForeground(AppCfg.get().getHoldContext())) {
					try {
						Intent i = new Intent(AppCfg.get().getHoldContext(), ServiceActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtra("src", 4);
						AppCfg.get().getHoldContext().startActivity(i);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
                    InsufficientTimeDialog dialog = new InsufficientTimeDialog();
                    Analytics.instance.logEventWithValue("pop_insufficient_time_inapp_show", "countdown");
                    dialog.show();
				}
				for (CountdownListener listener : listeners) {
					listener.onFinish();
				}
            }
        };
        timer.start();
    }

}
