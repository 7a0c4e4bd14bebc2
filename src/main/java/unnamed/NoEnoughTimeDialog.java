/*
 * Shows an undimmed, non-cancelable pop-up telling the user there isn't enough time left, with a
 * pulsing confirm button and a close button.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.widget.TextView;

import com.ixvera.proxy.baby.deepnet.R;

public class NoEnoughTimeDialog extends ExtraHourScreen {

	public NoEnoughTimeDialog(Activity activity) {
		super(activity);
		setContentLayout(R.layout.dialog_pause_service);
		setCancelable(false);
		// A dim amount of 0 keeps the content behind the dialog fully visible.
		getWindow2().setDimAmount(0f);
	}

	@Override
	public void populateViews() {
		TextView msg = (TextView) findView(R.id.notify_name);
		msg.setText(net.ixvera.proxy.baby.common.R.string.str_no_enough_time);
		TextView notify_ok = (TextView) findView(R.id.reconnect);

		notify_ok.setText(net.ixvera.proxy.baby.common.R.string.confirm);
		// Both click listeners receive this dialog and the same code, 1.
		notify_ok.setOnClickListener(new ActionClickListener(this, 1));
		findView(R.id.close).setOnClickListener(new CloseClickListener(this, 1));
		// Pulses the confirm button: it grows to 103% width and 101% height over 750 ms, then
		// reverses, repeating indefinitely.
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(notify_ok,
			PropertyValuesHolder.ofFloat("scaleX", 1.03f),
			PropertyValuesHolder.ofFloat("scaleY", 1.01f));
		objectAnimator.setDuration(750);
		objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
		objectAnimator.start();
	}
}
