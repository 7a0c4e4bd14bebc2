/*
 * Shows the result of a boost: a native ad, a video list, back and more buttons, and, for
 * speed-test items, upload and download figures. onCreate() inflates the layout into rootView.
 * show() proceeds only while the held activity is alive, then registers on EventBus and binds the
 * views. dismiss() unregisters. A DownloadEvent of type 6, which OptimizeListDialog posts when
 * another boost starts, dismisses this dialog.
 */
package net.ixvera.proxy.baby.ui.dialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.proxy.baby.deepnet.R;

import java.text.DecimalFormat;
import java.util.Random;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.BoostItem;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogBackClickListener;
import unnamed.DialogClickListener;
import unnamed.DownloadEvent;
import unnamed.NativeAdHelper;
import unnamed.Preferences;
import unnamed.ResultVideoListener;
import unnamed.VideoListHelper;

/**
 * 网络优化结果Dialog
 */
public class OptimizeResultDialog extends BaseDialog {
    public AdNativeView adView;
    public View rootView;
    /**
     * Read once when the object is built; show() checks this same activity before showing.
     */
    public final Activity activity = AppCfg.get().getHoldActivity();
    public final BoostItem boostItem;

    /**
     * 网络优化结果Dialog
     */
    public OptimizeResultDialog(BoostItem boostItem) {
        super(AppCfg.get().getHoldActivity());
        this.boostItem = boostItem;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register() in show().
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView = View.inflate(activity, R.layout.dialog_optimize_result, null);
        setContentView(rootView);
    }

    @Override
    public void show() {

        // For a finishing or destroyed activity, nothing happens at all, including the EventBus
        // registration.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            super.show();

            //注册EventBus
            EventBus.getDefault().register(this);

            //初始化界面
            adView = findViewById(R.id.ad_native);
            findViewById(R.id.back).setOnClickListener(new DialogBackClickListener(this, 0));
            VideoListHelper hlp = new VideoListHelper(rootView.findViewById(R.id.container_root), getContext());
            View more = rootView.findViewById(R.id.more);
            hlp.bind(rootView.findViewById(R.id.video_list), new ResultVideoListener(this));
            more.setOnClickListener(new DialogClickListener(this, 1));

            NativeAdHelper.loadNativeAd(APPSetting.getUnits().getAdNativeId(), adView, null);
            TextView tv = findViewById(R.id.msg);
            if (boostItem.getType() == BoostItem.TYPE_SPEED_TEST) {
                findViewById(R.id.grid).setVisibility(View.VISIBLE);
                TextView networkUp, netDown;
                networkUp = findViewById(R.id.tx_upload);
                netDown = findViewById(R.id.tx_download);
                // The stored speed, defaulting to 5 when nothing is saved. Both labels derive from
                // it, each with its own random factor, so the two can differ.
                int up = Preferences.getInt("speed", 5);
                networkUp.setText(formatSpeed(up));
                netDown.setText(formatSpeed(up));
                tv.setText(net.ixvera.proxy.baby.common.R.string.network_test);
                tv.setText(net.ixvera.proxy.baby.common.R.string.network_test_finish);
            } else {
                findViewById(R.id.grid).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Scales the value by a random factor from 0.5 to 0.9 in steps of 0.1, since nextInt(5)+1
     * gives 1 to 5 and 10 - rd gives 5 to 9. For example, up 5 with rd 3 gives 7 and a factor of
     * 0.7, producing "3.50" followed by the unit suffix.
     */
    public final String formatSpeed(int up) {
        int rd = new Random().nextInt(5) + 1;
        rd = Math.round(10 - rd);
        double factor = rd * 10 / 100d;
        DecimalFormat df = new DecimalFormat("###.00");
        return df.format(factor * up) + " Mpbs";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(DownloadEvent event) {
        // Other event types are ignored.
        if (event.type == 6) {
            dismiss();
        }
    }
}
