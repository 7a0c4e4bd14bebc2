/*
 * Shows a full-screen result page after a connection attempt, set up in one of three ways
 * according to the HandleState given at construction: disconnected, connected or failed.
 * super.show triggers onCreate, which inflates the failure layout for CONNECT_FAIL and the
 * connected layout otherwise, and show then fills in that layout. For a successful connection the
 * dialog subscribes networkListener to the shared CountdownManager, so the timer text follows each
 * tick and the dialog closes when the countdown ends. While it is shown, the dialog is registered
 * on EventBus, and dismiss undoes that registration and, in the connected state, the countdown
 * subscription.
 */
package net.ixvera.proxy.baby.ui.dialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.proxy.baby.deepnet.R;
import com.calrafen.browser.github.database.PrivateDatabase;
import com.calrafen.browser.github.database.Profile;

import java.io.IOException;
import java.sql.SQLException;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.HandleState;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.NativeAdHelper;
import unnamed.Analytics;
import unnamed.DataStore;
import unnamed.AssetImageLoader;
import unnamed.BackClickListener;
import unnamed.BackHomeClickListener;
import unnamed.CountdownManager;
import unnamed.DialogClickListener;
import unnamed.DownloadEvent;
import unnamed.ErrorLogger;
import unnamed.MoreClickListener;
import unnamed.Preferences;
import unnamed.ReviewClickListener;
import unnamed.VideoItemClickListener;
import unnamed.VideoListHelper;

public class ResultDialog extends BaseDialog {
  public View contentView;
  public TextView timerText;
  public final Activity activity;
  public final HandleState state;
  public AdNativeView adNativeView;

  /**
   * Writes each tick into the timer view, but skips ticks that arrive before timerText is looked
   * up or while the dialog is hidden; the end of the countdown closes the dialog.
   */
  public CountdownManager.CountdownListener networkListener = new CountdownManager.CountdownListener() {

    @Override public void onTick(String time) {
      if (timerText != null && isShowing()) {
        timerText.setText(time);
      }
    }

    @Override public void onFinish() {
      dismiss();
    }
  };

  /**
   * The held activity serves as the dialog's context and as the activity that show checks before
   * displaying.
   */
  public ResultDialog(HandleState state) {
    super(AppCfg.get().getHoldActivity());
    activity = AppCfg.get().getHoldActivity();
    this.state = state;
  }

  /**
   * Used by the disconnected and connected setups: it wires the back and more buttons, binds the
   * video list and starts loading a native ad. It needs the layout that onCreate inflates, so it
   * works only after super.show.
   */
  public final void initViews() {
    findViewById(R.id.back).setOnClickListener(new BackClickListener(this, 1));
    VideoListHelper manager = new VideoListHelper(contentView.findViewById(R.id.container_root), getContext());
    RecyclerView videoList = contentView.findViewById(R.id.video_list);
    View more = contentView.findViewById(R.id.more);
    manager.bind(videoList, new VideoItemClickListener(this, 7));

    more.setOnClickListener(new MoreClickListener(this, 1));
    adNativeView = findViewById(R.id.ad_native);
    NativeAdHelper.loadNativeAd(APPSetting.getUnits().getAdNativeId(), adNativeView, null);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    EventBus.getDefault().unregister(this);
    // The countdown subscription is added only in the connected state, so only that state removes
    // it.
    if (state == HandleState.CONNECT_SUCCESS) {
      CountdownManager manager = CountdownManager.getInstance();
      CountdownManager.CountdownListener listener = networkListener;
      try {
        for (Object item : manager.listeners) {
          if (item == listener) {
            manager.listeners.remove(listener);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // DISCONNECT shares the connected layout, which is why show hides the timer,
    // node_faster_layout and review parts for that state.
    int layoutRes = state == HandleState.CONNECT_FAIL ? R.layout.dialog_result_fail : R.layout.dialog_result_connected;
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    contentView = View.inflate(activity, layoutRes, null);
    setContentView(contentView);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUINotifyEvent(DownloadEvent event) {
    // Of these events only type 6 is acted on, and it closes the dialog.
    if (event.type == 6) {
      dismiss();
    }
  }

  @Override
  public void show() {
    // On a finishing or destroyed activity the dialog is not shown, so nothing is registered and
    // no views are set up.
    if (activity.isDestroyed() || activity.isFinishing()) {
      return;
    }
    super.show();
    EventBus.getDefault().register(this);
    switch (state) {
      case DISCONNECT:
        initViews();
        findViewById(R.id.timer).setVisibility(View.GONE);
        findViewById(R.id.node_faster_layout).setVisibility(View.GONE);
        findViewById(R.id.review).setVisibility(View.GONE);
        TextView msg = findViewById(R.id.msg);
        msg.setText(net.ixvera.proxy.baby.common.R.string.disconnect_success);
        Analytics.instance.logEvent("p_disconnect_page");
        break;
      case CONNECT_SUCCESS:
        Analytics.instance.logEvent("p_connect_page");
        try {
          initViews();
          TextView message = findViewById(R.id.msg);
          message.setText(net.ixvera.proxy.baby.common.R.string.str_connected);
          timerText = findViewById(R.id.timer);
          CountdownManager manager = CountdownManager.getInstance();
          // The listener is added before the countdown starts, so the first tick already reaches
          // networkListener.
          manager.listeners.add(networkListener);
          manager.start();
          long profileId = DataStore.instance.getProfileId();
          Profile profile = null;
          try {
            try {
              profile = PrivateDatabase.profileDao().getById(profileId);
            } catch (SQLiteCantOpenDatabaseException e) {
              // Wrapping turns a cannot-open failure into an IOException, so the check below sends
              // it to printStackTrace rather than to the error log.
              throw new IOException(e);
            }
          } catch (Exception e) {
            // database errors go to the error log, anything else is only printed
            if (e instanceof SQLException) {
              ErrorLogger.instance.log((SQLException) e);
            } else {
              e.printStackTrace();
            }
          }
          ImageView server = findViewById(R.id.server);
          TextView country = findViewById(R.id.country);

          // The server image is the same asset whatever country the profile holds.
          AssetImageLoader.load(server, "usa.png");

          // With no profile found the country text stays empty; the review setup below still runs.
          if (profile != null) country.setText(profile.getCountryName());
          // The review prompt stays visible until the rate_us preference is set to true; an unset
          // preference reads as false, so the prompt shows.
          boolean showReview = !Preferences.getBoolean("rate_us", false);
          View review = findViewById(R.id.review);
          if (showReview) {
            review.setVisibility(View.VISIBLE);
            review.setOnClickListener(new ReviewClickListener(this, 1));
          } else {
            review.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        break;
      case CONNECT_FAIL:
        Analytics.instance.logEvent("p_connect_fail_page");
        // Only these two buttons are wired here. initViews is not called, so this state gets no
        // video list and no native ad.
        findViewById(R.id.back_home).setOnClickListener(new BackHomeClickListener(this, 2));
        findViewById(R.id.change_server).setOnClickListener(new DialogClickListener(this, 2));
        break;
    }
  }
}
