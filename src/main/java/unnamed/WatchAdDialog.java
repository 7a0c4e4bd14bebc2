package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.app.AppCfg;

/**
 * Asks the user to watch a rewarded video to unlock a server node. An earned reward reports 1 and
 * cancel reports -1 to the listener in menuItemCache; both close the dialog. With no rewarded ad
 * pending, confirm starts a load and counts down as UnlockHourDialog does.
 */
public class WatchAdDialog extends BaseNiftyDialog {
    public CountDownTimer countDownTimer;

    public WatchAdDialog() {
        super(AppCfg.get().getHoldActivity());
        setContentLayout(R.layout.dialog_watch_ad);
        setCancelable(false);
    }

    @Override
    public void populateViews() {
        TextView msg = (TextView) findView(R.id.msg);
        msg.setText(net.ixvera.proxy.baby.common.R.string.str_watch_video_unlock);
        TextView confirm = (TextView) findView(R.id.confirm);
        confirm.setOnClickListener(v -> {
            if (InterstitialAdManager.hasPendingAd("")) {
                showRewardedAd();
            } else {
                InterstitialAdManager.preloadIfNeeded("");
                countDownTimer = new ViewCountdownTimer(this::showRewardedAd, 10000L, 1000L, confirm);
                countDownTimer.start();
            }
        });
        findView(R.id.cancel).setOnClickListener(v -> finish(-1, "DISMISS"));
    }

    public final void showRewardedAd() {
        Analytics.instance.logEvent("p_watch_nodead_confirm");
        RewardedAdLoader.getInstance().show(AppCfg.get().getHoldActivity(), "", new RewardedAdListener() {
            @Override
            public void onLoadFailed(String pid) {
                ToastUtil.show(net.ixvera.proxy.baby.common.R.string.loading_video_fail);
            }

            @Override
            public void onRewardEarned(String id) {
                Analytics.instance.logEvent("ad_reward_node");
                finish(1, "EARNED_REWARD");
            }
        });
    }

    @Override
    public void dismiss2() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss2();
    }

    private void finish(int code, String value) {
        DialogResultListener listener = (DialogResultListener) menuItemCache;
        dismiss2();
        if (listener != null) {
            listener.onResult(code, value);
        }
    }
}
