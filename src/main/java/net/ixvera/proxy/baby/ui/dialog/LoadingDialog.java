/*
 * Shows a full-screen, non-cancelable loading spinner while an interstitial is awaited, bounded by
 * a countdown built from the given timeout. The constructor stores the placement, the HandleState
 * that picks the analytics event, and the timeout. show() sets the layout, starts the spinner and
 * starts a LoadingCountdownTimer. adListener logs a shown ad by HandleState. On failure it queues
 * a reload of that unit, then hands the dialog to callback when one is set, or otherwise reports
 * result 1 through finishWithResult().
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.echo.vpn.free.unlimited.proxy.R;
import com.victor.loading.rotate.RotateLoading;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.HandleState;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.Analytics;
import unnamed.InterstitialAdManager;
import unnamed.LoadingCountdownTimer;
import unnamed.RewardedAdListener;

/**
 * 等待插屏广告显示的加载Dialog
 */
public class LoadingDialog extends BaseDialog {
    /**
     * Lets a caller take over closing after an ad failure; it receives this dialog.
     */
    public interface DismissCallback {
        void onDismissed(Dialog dialog);
    }

    public int counter = 0;
    public DismissCallback callback;
    /**
     * Handed to LoadingCountdownTimer together with this dialog and 500.
     */
    public int timeout;
    public HandleState handleState;
    public String adPlacement;

    /**
     * 显示等待广告的Dialog
     */
    public LoadingDialog(String adPlacement, HandleState handleState, int timeout) {
        super(AppCfg.get().getHoldActivity());

        this.adPlacement = adPlacement;
        this.handleState = handleState;
        this.timeout = timeout;
    }

    public TextView messageView;
    public RotateLoading loadingView;

    public final RewardedAdListener adListener = new RewardedAdListener() {
        @Override
        public void onAdShown(String adId) {
            setCancelable(true);
            Analytics.instance.reset();
            // Only DOWNLOAD and SHARE log an event; other states log nothing beyond the reset
            // above.
            switch (LoadingDialog.this.handleState) {
                case DOWNLOAD:
                    Analytics.instance.logEvent("ad_inter_video_download");
                    break;
                case SHARE:
                    Analytics.instance.logEvent("ad_inter_video_share");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAdFailed(String adId, int errorCode) {
            InterstitialAdManager.preloadInterstitial(adId);
            if (null != callback) {
                callback.onDismissed(LoadingDialog.this);
            } else {
                finishWithResult(1);
            }
        }
    };

    /**
     * Notifies resultListener before dismissing. An exception from either step is printed and
     * swallowed, so a listener that throws leaves the dialog showing.
     */
    public void finishWithResult(int resultCode) {
        try {
            if (null != resultListener) {
                resultListener.onResult(resultCode, null);
            }
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // The content view is set after super.show(), so the lookups below work only once the
        // dialog is shown.
        setContentView(R.layout.dialog_loading);
        try {
            messageView = findViewById(com.facebook.R.id.message);
            loadingView = findViewById(com.ixvera.proxy.baby.deepnet.R.id.rotate_loading);
            loadingView.start();
            // The timer is a local variable, not stored in a field.
            LoadingCountdownTimer countDown = new LoadingCountdownTimer(this, timeout, 500);
            countDown.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
