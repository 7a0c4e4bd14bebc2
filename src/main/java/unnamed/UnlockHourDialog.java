/*
 * Asks the user to watch a rewarded video for extra hours, showing the amount in a styled message
 * with confirm and cancel buttons. Confirm shows the rewarded ad if one is pending; otherwise it
 * preloads one and starts a countdown, passing it the confirm button. Cancel reports -1 with
 * "DISMISS", and an earned reward reports 1 with "EARNED_REWARD"; both then close the dialog, and
 * results go to the DialogResultListener held in menuItemCache.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;

public class UnlockHourDialog extends BaseNiftyDialog {
    public final RetryHandler retryHandler = new RetryHandler();

    /**
     * Length of the confirm countdown in seconds: 10 gives 10000 ms with 1000 ms ticks.
     */
    public int countdownSeconds = 10;

    /**
     * Kept so that dismiss2 can cancel a running countdown.
     */
    public CountDownTimer countDownTimer;

    public TextView confirmView;

    public UnlockHourDialog() {
        this(AppCfg.get().getHoldActivity());
    }

    /** Over the given activity: the one whose popup opened it (ServiceActivity outside the app). */
    public UnlockHourDialog(Activity activity) {
        super(activity);

        // Needs the builder made by super, and must come before show2, whose populateViews looks
        // up views in this layout.
        setContentLayout(R.layout.dialog_unlock_confirm);
        setCancelable(false);
    }

    @Override
    public void dismiss2() {
        // Cancels the countdown first so that it stops ticking once the dialog is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.dismiss2();
    }

    @Override
    public void populateViews() {
        TextView hintView = (TextView) findView(R.id.msg);
        // The hour count is getExtraTime2() divided by 60 twice and prefixed with "+". It is then
        // placed after a line break, in bold, enlarged and coloured markup, inside
        // str_watch_video_extra_time.
        String extendHour = String.format(((Activity) context).getString(net.ixvera.proxy.baby.common.R.string.add_hour), "+" + APPSetting.getConfig().getExtraTime2() / 60 / 60);
        hintView.setText(Html.fromHtml(String.format(((Activity) context).getString(net.ixvera.proxy.baby.common.R.string.str_watch_video_extra_time), "<br/>" + "<font size=\"50\" font-weight=\"bolder\" font-style=\"italic\" color=\"#6a6bfc\"><big><b>" + extendHour + "</b></big></font>")));

        confirmView = (TextView) findView(R.id.confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.instance.logEvent("p_watch_hourad_confirm");

                // Each tap without a pending ad creates a new timer and stores it in
                // countDownTimer.
                if (InterstitialAdManager.hasPendingAd("")) {
                    loadRewardedAd();
                } else {
                    InterstitialAdManager.preloadIfNeeded("");

                    CountDownTimer timer = new ViewCountdownTimer(UnlockHourDialog.this, 1000L * countdownSeconds, 1000L, confirmView);
                    timer.start();
                    countDownTimer = timer;
                }
            }
        });

        findView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.instance.logEvent("p_watch_hourad_cancel");

                ((DialogResultListener) menuItemCache).onResult(-1, "DISMISS");
                dismiss2();
            }
        });
    }

    @Override
    public void show2() {
        // Logged after super.show2 has shown the dialog and run populateViews.
        super.show2();

        Analytics.instance.logEvent("p_watch_hourad");
    }

    public final void loadRewardedAd() {
        RewardedAdLoader.getInstance().show((Activity) context, "", new RewardedAdListener() {
            @Override
            public void onLoadFailed(String pid) {
                ToastUtil.show(net.ixvera.proxy.baby.common.R.string.loading_video_fail);
            }

            @Override
            public void onAdClosed(String str, int rewardType) {
                // rewardType 1 opens an ExtraTimeDialog; other values do nothing here.
                if (rewardType == 1) {
                    new ExtraTimeDialog(true).show2();
                }
            }

            @Override
            public void onRewardEarned(String id) {
                InterstitialAdManager.showAdMask();

                ((DialogResultListener) menuItemCache).onResult(1, "EARNED_REWARD");
                dismiss2();

                Analytics.instance.logEvent("ad_all");
                Analytics.instance.logEvent("ad_video");
                Analytics.instance.logEvent("ad_reward_hour");

                // Runs after the result is sent and the dialog is dismissed.
                AppCfg.get().setCanSwitchLoading(false);
            }
        });
    }

    /**
     * Message code 10 retries loadRewardedAd; any other code reaches only Handler's default
     * handling.
     */
    @SuppressLint("HandlerLeak")
    public class RetryHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    loadRewardedAd();
                    break;
            }
        }
    }
}
