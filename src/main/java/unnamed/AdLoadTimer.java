package unnamed;

import android.os.CountDownTimer;

/**
 * Guard while the connect interstitial loads: each tick shows it as soon as it is loaded; when
 * the time runs out the page goes on without it.
 */
public class AdLoadTimer extends CountDownTimer {
    public final VpnFragment fragment;

    public AdLoadTimer(VpnFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!fragment.isRequestingInterstitial && InterstitialCache.isReady()) {
            cancel();
            VpnFragment.requestInterstitial(fragment, false);
        }
    }

    @Override
    public void onFinish() {
        if (!fragment.isRequestingInterstitial && !fragment.isConnectSuccessHandled && fragment.isAdded()) {
            fragment.onConnectSuccess();
        }
    }
}
