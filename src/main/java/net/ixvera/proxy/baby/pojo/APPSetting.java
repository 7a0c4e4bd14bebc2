/*
 * Holds the app's remotely configurable settings as one shared instance and picks which ad
 * settings apply to the running build. initLocalAppSetting reads JSON from the "setting"
 * preference, or from the bundled setEcho.json asset when that is missing or empty, parses it into
 * a new APPSetting and makes that the shared instance. Callers then use the static getConfig and
 * getUnits. getConfig returns the specified Config when the installed version name equals target,
 * and the common Config otherwise. getUnits picks an AdUnits set from that Config's ad priority.
 * Several Config ad checks combine their on/off flag with DeepLinkHandler.isSegmentValid().
 */
package net.ixvera.proxy.baby.pojo;

import java.util.ArrayList;
import java.util.List;

import net.ixvera.proxy.baby.app.AppCfg;

import unnamed.DeepLinkHandler;
import unnamed.JsonUtils;
import unnamed.Preferences;
import unnamed.AppUtils;

public class APPSetting {
    /**
     * 不禁止,都可用
     */
    public static final int STATE_OPEN = 1;
    /**
     * 禁止，都不可用
     */
    public static final int STATE_CLOSE = 0;
    // Ad Switcher
    public static final int PRIORITY_ADMOB = 1;
    /**
     * getUnits only tests for PRIORITY_ADMOB, so this value and any other value, such as 0, fall
     * through to the max units.
     */
    public static final int PRIORITY_MAX = 2;
    /**
     * 广告位
     */
    public static final String adInterId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * 闪屏时间间隔
     * 毫秒
     */
    public static final int DURATION_SPLASH = 5000;
    /**
     * The shared instance is built eagerly when the class loads, so the constructor's version
     * lookup runs then. setSetting, init and initLocalAppSetting swap it out, and any reference a
     * caller kept still points at the old instance.
     */
    private static APPSetting setting = new APPSetting();
    private AdUnits admob;
    private AdUnits max;
    private Config common;
    private Config specified;
    /**
     * Installed version name, filled on the first finConfig call and reused after that.
     */
    private String mCurrVersionName;
    /**
     * Version name that selects the specified Config in finConfig; while it is null, every version
     * gets common.
     */
    private String target;
    /**
     * Version name compared by isSpecified, kept separate from target.
     */
    private String lineTarget;
    private List<String> iso;
    private int forbidType;

    // 初始化
    public APPSetting() {
        // Defaults lineTarget to the running version, so isSpecified is true on an instance built
        // here until a setter or parsed data changes it.
        lineTarget = AppUtils.getAppVersionName();
        // Starts iso as an empty list rather than null; setIso can still replace it with anything,
        // null included.
        iso = new ArrayList<>();
    }

    /**
     * Chooses between the two Config blocks by version. Example: with target "2.1.0" and "2.1.0"
     * installed it returns specified; with "2.0.9" installed, or with target null, it returns
     * common.
     */
    private Config finConfig() {
        // Caches the version name on this object so later calls skip AppUtils; a fresh instance
        // looks it up again.
        if (mCurrVersionName == null) {
            mCurrVersionName = AppUtils.getAppVersionName();
        }

        // Calls equals on the cached name rather than on target, so a null target simply fails the
        // match.
        if (mCurrVersionName.equals(getTarget())) {
            return specified;
        } else {
            return common;
        }
    }


    public static APPSetting get() {
        return setting;
    }

    /**
     * Resolves the Config on whichever instance is shared at call time, so the result changes once
     * initLocalAppSetting replaces it.
     */
    public static Config getConfig() {
        return get().finConfig();
    }

    public static APPSetting getSetting() {
        return setting;
    }

    private String getTarget() {
        return target;
    }

    /**
     * Priority 1 (PRIORITY_ADMOB) returns getAdmob(); every other value returns the max units
     * stored on the shared instance.
     */
    public static AdUnits getUnits() {
        int adPriority = getConfig().getAdPriority();
        if (adPriority == PRIORITY_ADMOB) {
            return get().getAdmob();
        } else {
            return get().getMax();
        }
    }

    public static boolean isAdmob() {
        // Reads the mediation switcher from preferences instead of from the Config, with
        // PRIORITY_ADMOB as the default. So with no stored value this returns true, and a stored 2
        // makes it false.
        int mediationState = Preferences.getInt("mediation:switcher", PRIORITY_ADMOB);
        return mediationState == PRIORITY_ADMOB;
    }

    /**
     * Replaces the shared instance, with the same effect as init.
     */
    public static void setSetting(APPSetting setting) {
        APPSetting.setting = setting;
    }

    public void setAdmob(AdUnits admob) {

    }

    public AdUnits getAdmob() {
        return new AdUnits();
    }

    public Config getCommon() {
        return common;
    }

    public int getForbidType() {
        return forbidType;
    }

    public List<String> getIso() {
        return iso;
    }

    public String getLineTarget() {
        return lineTarget;
    }

    public AdUnits getMax() {
        return max;
    }

    public Config getSpecified() {
        return specified;
    }

    /**
     * Although this is an instance method, it overwrites the static shared instance and leaves
     * this object's own fields alone.
     */
    public void init(APPSetting setting) {
        APPSetting.setting = setting;
    }

    /**
     * 初始化setEcho信息
     */
    public void initLocalAppSetting() {
        // Any exception while reading or parsing is caught and printed, so a failed load leaves
        // the previous shared instance in place.
        try {
            String jsonStr;
            // Prefers the stored JSON. The asset is read both when the key is missing and when it
            // holds an empty string.
            if (Preferences.contains("setting")) {
                jsonStr = Preferences.store.getString("setting", "");
                if ("".equals(jsonStr)) {
                    jsonStr = Preferences.readAsset(AppCfg.get().getHoldContext(), "setEcho.json");
                }
            } else {
                jsonStr = Preferences.readAsset(AppCfg.get().getHoldContext(), "setEcho.json");
            }
            // Parses into a fresh instance rather than updating the current one, then installs it
            // through init.
            APPSetting setting = JsonUtils.fromJson(jsonStr, APPSetting.class);
            get().init(setting);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Compares against lineTarget and re-reads the version name on every call. finConfig instead
     * compares its cached name against target, so the two checks can give different answers.
     */
    public boolean isSpecified() {
        return AppUtils.getAppVersionName().equals(getLineTarget());
    }

    public void setCommon(Config common) {
        this.common = common;
    }

    public void setForbidType(int forbidType) {
        this.forbidType = forbidType;
    }

    public void setIso(List<String> iso) {
        this.iso = iso;
    }

    public void setLineTarget(String lineTarget) {
        this.lineTarget = lineTarget;
    }

    public void setMax(AdUnits max) {
        this.max = max;
    }

    public void setSpecified(Config specified) {
        this.specified = specified;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Ad unit ids for one mediation source; getAdNativeId returns a fixed id string.
     */
    public static class AdUnits {

        public String getAdNativeId() {
            return "YOUR_NATIVE_AD_UNIT_ID";
        }

    }

    /**
     * Per-version ad and timing switches. The int flags hold STATE_OPEN or STATE_CLOSE, and the
     * initializers here give the values of any Config built with new.
     */
    public static class Config {
        /**
         * 开屏广告切换时间
         * 毫秒
         */
        private int tsSplash = DURATION_SPLASH;
        /**
         * 开屏广告优先级
         */
        private int adPriority = PRIORITY_ADMOB;
        /**
         * 开屏广告是否打开
         */
        private int adSplash = STATE_OPEN;
        /**
         * 返回广告是否打开
         */
        private int adSwitch = STATE_OPEN;
        /**
         * 连接广告是否打开
         */
        private int adConnect = STATE_OPEN;
        /**
         * 断开广告是否打开
         */
        private int adDisConnect = STATE_OPEN;
        /**
         * 后台广告是否打开
         */
        private int adBack = STATE_OPEN;
        /**
         * 优化广告是否打开
         */
        private int adOptimize = STATE_OPEN;
        /**
         * 返回广告场景切换时间
         * 毫秒
         */
        private int tsSwitch;
        /**
         * 切换广告间隔
         */
        private int tsAdInterval;
        /**
         * 连接广告切换时间
         * 毫秒
         */
        private int tsConnect;
        /**
         * 断开广告切换时间
         * 毫秒
         */
        private int tsDisconnect;
        /**
         * 后台广告
         */
        private int tsLoading;
        /**
         * 优化广告
         * 单位：毫秒
         */
        private int tsOptimize;
        /**
         * Has no initializer, so it is 0 until set.
         */
        private long traffic;
        /**
         * 0不加载按钮
         * 1加载按钮
         */
        private int loading = STATE_CLOSE;
        /**
         * 默认链接时间 秒
         */
        private int defaultTime = 1800;
        /**
         * 额外强制时间一 秒
         */
        private int extraTime1 = 1800;
        /**
         * 额外强制时间二 秒
         */
        private int extraTime2 = 3600;
        /**
         * 服务器列表是否加载广告
         */
        private boolean adServerList = false;
        /**
         * 是否需要展示新手引导
         */
        private boolean showGuide = false;
        /**
         * 是否启用时间同步
         */
        private boolean enableDatetimeSync = false;
        /**
         * 广告展示时间间隔遮罩
         */
        private long tsAdMask = 1000;
        /**
         * 返回广告最大点击数
         */
        private int adClickCount = 3;
        /**
         * 原生广告切换间隔频率
         */
        private int adNativeInterval = 3;
        /**
         * 是否重置返回广告间隔
         */
        private int adResetAfterConnect = STATE_CLOSE;
        /**
         * 暂停时是否应该可以返回广告
         */
        private int pauseCanBack = STATE_CLOSE;

        /**
         * True only when adBack is STATE_OPEN and the deep link segment check passes; a flag of 1
         * with a failed check gives false.
         */
        public boolean adBackOpen() {
            return getAdBack() == STATE_OPEN && DeepLinkHandler.isSegmentValid();
        }

        /**
         * Applies the same two-part test as adBackOpen to adDisConnect.
         */
        public boolean adDisconnectOpen() {
            return getAdDisConnect() == STATE_OPEN && DeepLinkHandler.isSegmentValid();
        }

        /**
         * Applies the same two-part test to adOptimize.
         */
        public boolean adOptimizeBackOpen() {
            return getAdOptimize() == STATE_OPEN && DeepLinkHandler.isSegmentValid();
        }

        /**
         * Unlike the back, disconnect and optimize checks, this ignores the deep link segment and
         * tests the flag alone.
         */
        public boolean adSplashOpen() {
            return getAdSplash() == STATE_OPEN;
        }

        /**
         * loading defaults to STATE_CLOSE, so this is false until loading is set to 1.
         */
        public boolean canLoading() {
            return getLoading() == STATE_OPEN;
        }

        public int getAdBack() {
            return adBack;
        }

        public void setAdBack(int adBack) {
            this.adBack = adBack;
        }

        public int getAdClickCount() {
            return adClickCount;
        }

        public void setAdClickCount(int adClickCount) {
            this.adClickCount = adClickCount;
        }

        public int getAdConnect() {
            return adConnect;
        }

        public void setAdConnect(int adConnect) {
            this.adConnect = adConnect;
        }

        public int getAdDisConnect() {
            return adDisConnect;
        }

        public void setAdDisConnect(int adDisConnect) {
            this.adDisConnect = adDisConnect;
        }

        public int getAdNativeInterval() {
            return adNativeInterval;
        }

        public void setAdNativeInterval(int adNativeInterval) {
            this.adNativeInterval = adNativeInterval;
        }

        public int getAdOptimize() {
            return adOptimize;
        }

        public void setAdOptimize(int adOptimize) {
            this.adOptimize = adOptimize;
        }

        public int getAdPriority() {
            return adPriority;
        }

        public void setAdPriority(int adPriority) {
            this.adPriority = adPriority;
        }

        public int getAdResetAfterConnect() {
            return adResetAfterConnect;
        }

        public void setAdResetAfterConnect(int adResetAfterConnect) {
            this.adResetAfterConnect = adResetAfterConnect;
        }

        public int getAdSplash() {
            return adSplash;
        }

        public void setAdSplash(int adSplash) {
            this.adSplash = adSplash;
        }

        public int getAdSwitch() {
            return adSwitch;
        }

        public void setAdSwitch(int adSwitch) {
            this.adSwitch = adSwitch;
        }

        public int getDefaultTime() {
            return defaultTime;
        }

        public void setDefaultTime(int defaultTime) {
            this.defaultTime = defaultTime;
        }

        public int getExtraTime1() {
            return extraTime1;
        }

        public void setExtraTime1(int extraTime1) {
            this.extraTime1 = extraTime1;
        }

        public int getExtraTime2() {
            return extraTime2;
        }

        public void setExtraTime2(int extraTime2) {
            this.extraTime2 = extraTime2;
        }

        public int getLoading() {
            return loading;
        }

        public void setLoading(int loading) {
            this.loading = loading;
        }

        public int getPauseCanBack() {
            return pauseCanBack;
        }

        public void setPauseCanBack(int pauseCanBack) {
            this.pauseCanBack = pauseCanBack;
        }

        public long getTraffic() {
            return traffic;
        }

        public void setTraffic(long traffic) {
            this.traffic = traffic;
        }

        /**
         * Returns the configured interval only while the segment check passes.
         */
        public int getTsAdInterval() {
            if (DeepLinkHandler.isSegmentValid()) {
                return tsAdInterval;
            }
            // When the segment check fails, a fixed 45000 is returned whatever tsAdInterval holds.
            return 45000;
        }

        public void setTsAdInterval(int tsAdInterval) {
            this.tsAdInterval = tsAdInterval;
        }

        public long getTsAdMask() {
            return tsAdMask;
        }

        public void setTsAdMask(long tsAdMask) {
            this.tsAdMask = tsAdMask;
        }

        public int getTsConnect() {
            return tsConnect;
        }

        public void setTsConnect(int tsConnect) {
            this.tsConnect = tsConnect;
        }

        /**
         * Declared among the accessors; it has no initializer, so it is 0 until set.
         */
        private int tsConnectLoadAdDuration;

        public int getTsConnectLoadAdDuration() {
            return tsConnectLoadAdDuration;
        }

        public void setTsConnectLoadAdDuration(int tsConnectLoadAdDuration) {
            this.tsConnectLoadAdDuration = tsConnectLoadAdDuration;
        }

        public int getTsDisconnect() {
            return tsDisconnect;
        }

        public void setTsDisconnect(int tsDisconnect) {
            this.tsDisconnect = tsDisconnect;
        }

        public int getTsLoading() {
            return tsLoading;
        }

        public void setTsLoading(int tsLoading) {
            this.tsLoading = tsLoading;
        }

        public int getTsOptimize() {
            return tsOptimize;
        }

        public void setTsOptimize(int tsOptimize) {
            this.tsOptimize = tsOptimize;
        }

        public int getTsSplash() {
            return tsSplash;
        }

        public void setTsSplash(int tsSplash) {
            this.tsSplash = tsSplash;
        }

        public int getTsSwitch() {
            return tsSwitch;
        }

        public void setTsSwitch(int tsSwitch) {
            this.tsSwitch = tsSwitch;
        }

        /**
         * Needs both the stored flag and a passing segment check, so setAdServerList(true) alone
         * is not enough.
         */
        public boolean isAdServerList() {
            return this.adServerList && DeepLinkHandler.isSegmentValid();
        }

        public void setAdServerList(boolean adServerList) {
            this.adServerList = adServerList;
        }

        public boolean isEnableDatetimeSync() {
            return enableDatetimeSync;
        }

        public void setEnableDatetimeSync(boolean enableDatetimeSync) {
            this.enableDatetimeSync = enableDatetimeSync;
        }

        public boolean isShowGuide() {
            return showGuide;
        }

        public void setShowGuide(boolean showGuide) {
            this.showGuide = showGuide;
        }
    }

}
