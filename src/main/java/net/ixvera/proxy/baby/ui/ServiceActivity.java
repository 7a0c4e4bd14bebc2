/*
 * Transparent, non-dimmed host for popups shown outside the app, chosen by the "src" extra: 1
 * shows the abnormal dialog, 2 and 3 the exposed dialog through showPopupOrFinish, and 4 the
 * not-enough-time dialog. onCreate first looks up the main activity and this class in the app's
 * activity registry and finishes early unless the app context is held and this class is not
 * already listed there. Each dialog gets its own callback and an analytics event and sets
 * popupShowing. Back only works when the remote config allows it.
 */
package net.ixvera.proxy.baby.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.echo.vpn.free.unlimited.proxy.R;
import com.google.android.gms.ads.AdActivity;
import com.tencent.mmkv.MMKV;

import net.ixvera.proxy.baby.BabyApp;
import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;

import unnamed.DelegatingCallback;
import unnamed.IndexedCallback;
import unnamed.Analytics;
import unnamed.NoEnoughTimeDialog;
import unnamed.BaseNiftyDialog;
import unnamed.ExposedDialog;
import unnamed.DeepLinkHandler;
import unnamed.ExposedCallback;
import unnamed.AbnormalDialog;

public class ServiceActivity extends AppCompatActivity {
    /**
     * Entry for MainActivity in the app's activity registry, read in onCreate and checked by
     * showPopupOrFinish.
     */
    public Activity mainActivity = null;
    public boolean popupShowing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pause_service);
        this.getWindow().setDimAmount(0f);
        // Starts true, so with no app context the activity finishes; it only becomes false when
        // this class has no entry in the registry.
        boolean isEnter = true;
        try {
            BabyApp app = AppCfg.get().getHoldContext();
            if (app != null) {
                mainActivity = app.getActivity(MainActivity.class.getName());
                Activity activity = app.getActivity(getComponentName().getClassName());
                if (activity == null) isEnter = false;
            }

            if (isEnter || popupShowing) {
                finish();
                return;
            }

            // With no extras getExtras() returns null; the NullPointerException is caught below
            // and the activity finishes.
            int src = getIntent().getExtras().getInt("src");

            // Any src other than 1 to 4 leaves the activity open with no dialog.
            switch (src) {
                case 1: {
                    popupShowing = true;
                    Analytics.instance.logEvent("pop_abnormal_show");
                    BaseNiftyDialog dialog1 = new AbnormalDialog(this);
                    dialog1.menuItemCache = new DelegatingCallback(this);
                    dialog1.show2();
                    break;
                }
                case 2:
                case 3: {
                    showPopupOrFinish();
                    break;
                }
                case 4: {
                    popupShowing = true;
                    Analytics.instance.logEvent("pop_insufficient_time_outapp_show");

                    BaseNiftyDialog dialog1 = new NoEnoughTimeDialog(this);
                    dialog1.menuItemCache = new IndexedCallback(this, 6);
                    dialog1.show2();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /** Opens the popup host with the given src in its own task, as CountdownManager does for 4. */
    public static void open(Context context, int src) {
        Intent i = new Intent(context, ServiceActivity.class);
        // NEW_TASK lets a receiver's non-activity context start it, CLEAR_TASK replaces whatever
        // that task held, and EXCLUDE_FROM_RECENTS keeps it out of the recent apps.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("src", src);
        context.startActivity(i);
    }

    public final void showPopupOrFinish() {
        // No popup while the main activity or an ad activity is registered.
        if (mainActivity != null && (mainActivity instanceof MainActivity
                || mainActivity instanceof AdActivity)) {
            finish();
        } else {
            MMKV.initialize(this.getApplicationContext());
            // The exposed dialog is only shown when the deep-link segment check passes; otherwise
            // the activity closes.
            if (DeepLinkHandler.isSegmentValid()) {
                popupShowing = true;
                Analytics.instance.logEvent("pop_exposed_show");
                BaseNiftyDialog dialog = new ExposedDialog(this);
                dialog.menuItemCache = new ExposedCallback(this);
                dialog.show2();
            } else finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored unless a config exists and its pause-can-back value equals STATE_OPEN.
        if (APPSetting.getConfig() != null &&
                APPSetting.getConfig().getPauseCanBack() == APPSetting.STATE_OPEN) {
            super.onBackPressed();
        }
    }
}
