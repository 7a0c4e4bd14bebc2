package net.ixvera.proxy.baby.app;

import android.content.Context;
import android.telephony.TelephonyManager;

import net.ixvera.proxy.baby.BabyApp;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.MainActivity;
import unnamed.InsufficientTimeDialog;

/**
 * App-wide state: the application, the activity that holds the fragment stack, whether the home
 * page was entered, whether the app-switch loading screen may show, and the count of videos since
 * the last video interstitial.
 */
public class AppCfg {

    private static final AppCfg instance = new AppCfg();

    private BabyApp holdContext;
    private MainActivity holdActivity;
    private boolean enterHome;
    private boolean canSwitchLoading = true;
    private int adInterVal;

    public static AppCfg get() {
        return instance;
    }

    /** Called once from BabyApp.onCreate in the main process; loads the settings. */
    public void init(BabyApp app) {
        holdContext = app;
        APPSetting.get().initLocalAppSetting();
    }

    public BabyApp getHoldContext() {
        return holdContext;
    }

    public MainActivity getHoldActivity() {
        return holdActivity;
    }

    public void setHoldActivity(MainActivity activity) {
        holdActivity = activity;
        if (InsufficientTimeDialog.pending) {
            InsufficientTimeDialog.pending = false;
            new InsufficientTimeDialog().show();
        }
    }

    public boolean isEnterHome() {
        return enterHome;
    }

    public void setEnterHome(boolean enterHome) {
        this.enterHome = enterHome;
    }

    public boolean isCanSwitchLoading() {
        return canSwitchLoading;
    }

    public void setCanSwitchLoading(boolean canSwitchLoading) {
        this.canSwitchLoading = canSwitchLoading;
    }

    public int getAdInterVal() {
        return adInterVal;
    }

    public void adInterValPlus() {
        adInterVal++;
    }

    public void reSetAdInterVal() {
        adInterVal = 0;
    }

    /** ISO country code of the current mobile network, "" when there is none. */
    public String getNetIso() {
        TelephonyManager tm = (TelephonyManager) holdContext.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm != null ? tm.getNetworkCountryIso() : null;
        return iso != null ? iso : "";
    }
}
