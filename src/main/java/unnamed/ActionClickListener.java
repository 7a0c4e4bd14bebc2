/*
 * Routes one click handler to several screens: the kind chosen at construction decides how the
 * target is cast and what runs. Kind 0 forwards a status-panel click, 1 opens an unlock dialog, 2
 * closes a popup and reports a result, 3 counts logo taps, and any other kind forwards to a video
 * controller.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public ActionClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}



	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				StatusPanel statusPanel = (StatusPanel) this.target;
				Intrinsics.checkNotNull(statusPanel, "this$0");
				int status = statusPanel.status;
				// Only statuses 3 and 1 forward the click; any other status ignores it.
				if (status == 3) {
					statusPanel.onStatusClick();
					return;
				} else if (status == 1) {
					statusPanel.onStatusClick();
					return;
				} else {
					return;
				}
			case 1:
				ExtraHourScreen extraHourScreen = (ExtraHourScreen) this.target;
				Analytics.instance.logEvent("p_extra_hour_clicked");
				UnlockHourDialog unlockHourDialog = new UnlockHourDialog((android.app.Activity) extraHourScreen.context);
				unlockHourDialog.menuItemCache = new ExtraHourUnlockCallback(extraHourScreen);
				unlockHourDialog.show2();
				return;
			case 2:
				MenuPopup menuPopup = (MenuPopup) this.target;
				menuPopup.dismiss2();
				// The popup is dismissed first, and then the listener, if one is set, gets result
				// 0 with no data.
				DialogResultListener resultListener = (DialogResultListener) menuPopup.menuItemCache;
				if (resultListener != null) {
					resultListener.onResult(0, null);
					return;
				}
				return;
			case 3:
				SplashFragment splashFragment = (SplashFragment) this.target;
				splashFragment.logoTapCount++;
				// The counter is never reset here, so every tap from the fifteenth on repeats the
				// preference write and the call.
				if (splashFragment.logoTapCount >= 15) {
					Preferences.store.putBoolean("ddddd", true);
					DeepLinkHandler.markSegmentValid();
					return;
				}
				return;
			default:
				((VideoDetailsFragment) this.target).controller.onAction();
		}
	}
}
