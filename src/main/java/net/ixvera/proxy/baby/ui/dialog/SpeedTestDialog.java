/*
 * Shows a speed test whose reading is drawn at random. show picks a speed from a range that
 * depends on connectivity, stores it, animates the speedometer toward it over testType
 * milliseconds and starts SpeedTestTimer alongside. showResult replaces this dialog with an
 * OptimizeResultDialog for the network test entry, and pressing back cancels the timer and goes
 * straight there. A native ad loads into the layout, and dismiss destroys it.
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Random;

import me.ibrahimsn.lib.Speedometer;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.R;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.BoostItem;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.NativeAdHelper;
import unnamed.AppDataHolder;
import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.InterstitialAdManager;
import unnamed.Preferences;
import unnamed.RewardedAdListener;
import unnamed.SpeedEndListener;
import unnamed.SpeedTestEndCallback;
import unnamed.SpeedTestTimer;
import unnamed.SpeedUpdateListener;

public class SpeedTestDialog extends BaseDialog {
  public CountDownTimer timer;
  public String title = AppCfg.get().getHoldActivity().getString(R.string.network_test);
  public int progress = 0;
  public int testType;

  public TextView messageView;
  public AdNativeView adNativeView;
  public Speedometer speedometer;
  /**
   * When the interstitial closes, the next one for that slot is preloaded and the result opens;
   * while the ad is showing, the dialog can be cancelled.
   */
  public final RewardedAdListener adListener = new RewardedAdListener() {
    @Override public void onAdClosed(String slot, int rewardType) {
      InterstitialAdManager.preloadInterstitial(slot);
      showResult();
    }

    @Override public void onAdShown(String slot) {
      setCancelable(true);
      Analytics.instance.reset();
      Analytics.instance.logEvent("ad_inter_network_test");
    }
  };

  public SpeedTestDialog(int type) {
    super(AppCfg.get().getHoldActivity());
    testType = type;
  }

  /**
   * The result dialog is shown before this one is dismissed; if an exception occurs, it is printed
   * and this dialog stays open.
   */
  public void showResult(){
    try {
      BoostItem boostItem = new BoostItem(BoostItem.TYPE_SPEED_TEST, R.string.network_test,
          com.ixvera.proxy.baby.deepnet.R.drawable.ic_network, "#e57373", "ad_inter_network_test", null);
      OptimizeResultDialog dialog = new OptimizeResultDialog(boostItem);
      dialog.show();
      dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // adNativeView is set only in show, so a dismiss before show finds it null.
    if (adNativeView != null) {
      adNativeView.destroy();
    }
  }

  @Override public boolean isShowing() {
    return super.isShowing();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // If a result listener is set, it receives 0 and no data before the result opens.
    if (resultListener != null) {
      resultListener.onResult(0, null);
    }
    // The result opens here, so the timer must not open it again.
    if (timer != null) {
      timer.cancel();
    }
    showResult();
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
    setContentView(com.ixvera.proxy.baby.deepnet.R.layout.dialog_speed_test);
    setCancelable(true);
    adNativeView = findViewById(com.ixvera.proxy.baby.deepnet.R.id.ad_native);
    messageView = findViewById(com.facebook.R.id.message);
    speedometer = findViewById(com.ixvera.proxy.baby.deepnet.R.id.speedView);
    int minSpeed;
    int maxSpeed;
    // With no network type the range is 1 to 5, when AppDataHolder reports a connection it is 10
    // to 90, and otherwise it is 3 to 20.
    if (AppUtils.getNetworkType(AppCfg.get().getHoldActivity()) == null) {
      minSpeed = 1;
      maxSpeed = 5;
    } else {
      if (AppDataHolder.getInstance().isConnected()) {
        minSpeed = 10;
        maxSpeed = 90;
      } else {
        minSpeed = 3;
        maxSpeed = 20;
      }
    }
    // nextInt(max - min + 1) + min includes both ends: with no network, nextInt(5) + 1 yields 1 to
    // 5.
    int speed = new Random().nextInt(maxSpeed - minSpeed + 1) + minSpeed;
    Preferences.store.putInt("speed", speed);
    // testType serves as the animation length in milliseconds and is also passed to
    // SpeedTestTimer.
    long duration = testType;
    SpeedTestEndCallback onEnd = new SpeedTestEndCallback(this);
    ValueAnimator animator = speedometer.w;
    animator.setFloatValues(speedometer.b(speedometer.n), speedometer.b(speed));
    animator.addUpdateListener(new SpeedUpdateListener(speedometer, speed, onEnd, duration));
    animator.addListener(new SpeedEndListener(speedometer, speed, onEnd, duration));
    animator.setDuration(duration);
    animator.start();
    NativeAdHelper.loadNativeAd(APPSetting.getUnits().getAdNativeId(), adNativeView, null);
    CountDownTimer cto = new SpeedTestTimer(this, testType, 500L);
    cto.start();
    timer = cto;
  }
}
