/*
 * Grants extra connection time as soon as the dialog is constructed. It logs an analytics event,
 * adds the configured extra seconds to the countdown store and restarts a running countdown. show2
 * then shows the amount granted in hours or minutes and wires the confirm button.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;

public class ExtraTimeDialog extends BaseNiftyDialog {
	public final boolean isHour;

	public ExtraTimeDialog(boolean isHour) {
		super(AppCfg.get().getHoldActivity());
		this.isHour = isHour;
		setContentLayout(R.layout.dialog_extra_connect_time);
		setCancelable(false);
		if (isHour) {
			Analytics.instance.logEvent("got_extra_time_hour");
		} else {
			Analytics.instance.logEvent("got_extra_time_mins");
		}
		CountdownManager countdownManager = CountdownManager.getInstance();
		// Extra time 2 is the hour grant and extra time 1 is the minutes grant, both in seconds,
		// as show2's divisions show.
		float time = isHour ? APPSetting.getConfig().getExtraTime2() : APPSetting.getConfig().getExtraTime1();
		CountdownStore.instance.addTime(time);
		// Cancelling the timer and clearing started before start() forces a fresh timer. A
		// countdown that isn't running is not started here.
		if(countdownManager.started){
			CountdownManager manager = CountdownManager.getInstance();
			manager.timer.cancel();
			manager.started = false;
			manager.start();
		}
	}

	@Override
	public void show2() {
		super.show2();
		TextView msg = (TextView) findView(R.id.msg);
		// The dialog's context must be an Activity for the casts. Example: an hour grant of 7200
		// seconds gives 7200/60/60 = 2, shown with a leading plus in the add_hour string.
		msg.setText(Html.fromHtml("<font size=\"50\" font-weight=\"bolder\" font-style=\"italic\" color=\"#6a6bfc\"><big><b>" +
			(isHour ? String.format(((Activity) context).getString(net.ixvera.proxy.baby.common.R.string.add_hour), "+" + (APPSetting.getConfig().getExtraTime2() / 60 / 60)) :
				(String.format(((Activity) context).getString(net.ixvera.proxy.baby.common.R.string.add_mins), "+" + (APPSetting.getConfig().getExtraTime1() / 60)))) +
			"</b></big></font>"));
		findView(R.id.confirm).setOnClickListener(new ConfirmClickListener(this, 0));
	}

	@Override
	public void populateViews() {

	}
}
