/*
 * Runs the home screen of a VPN client. The connect button either starts a connection through
 * AppDataHolder or plays a disconnect animation. VPN state events and DownloadEvent notifications
 * from EventBus switch the Lottie animation, the status text and the countdown timer between the
 * idle, connecting and connected looks, and interstitial and native ads are placed around connect
 * and disconnect results. initViews wires the views, may show a one-time guide highlight, binds
 * the ShadowsocksConnection, and for some forbid types runs a chain of root checks and a
 * network-country check that can show a "not available" dialog. Delayed work goes through
 * MessageHandler by message code, and flags such as isConnecting, isWaitingForAd and
 * isServerAdPending are shared by the click path, the event handlers and the ad callbacks to
 * decide which UI update runs.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvera.proxy.baby.deepnet.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.scottyab.rootbeer.RootBeerNative;
import com.calrafen.browser.github.aidl.ShadowsocksConnection;
import com.calrafen.browser.github.database.PrivateDatabase;
import com.calrafen.browser.github.database.Profile;
import com.calrafen.browser.github.database.ProfileDaoImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Scanner;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.monetize.ad.sdk.splash.AppSwitchManager;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.HandleState;
import net.ixvera.proxy.baby.pojo.PingResult;
import net.ixvera.proxy.baby.pojo.VpnStateEvent;
import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.ServiceActivity;
import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;
import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

import org.greenrobot.eventbus.ThreadMode;

/**
 * initViews reads every view through rootView, so it relies on onCreateView having inflated the
 * layout first.
 */
public class VpnFragment extends BaseFragment implements View.OnClickListener {

    public InterstitialAd interstitialAd;
    /**
     * Set by startConnection and by DownloadEvent 12 and ping failures. While true, a Connected
     * state event leaves the connected UI to onConnectSuccess, and sendStateMessage only queues
     * the CONNECT_FAIL result when this is true.
     */
    public boolean isConnecting = false;
    /**
     * Set when the node is switched while the service is active. It makes onMessage ignore
     * Connected events, and it makes a shown interstitial log as a server ad. startConnection
     * clears it.
     */
    public boolean isServerAdPending = false;
    public LottieAnimationView connection;
    /**
     * Set only when a Stopped event arrives while no ad is awaited, so that showIdleUi(true)
     * treats the stop as a dropped connection. Connect-failure paths clear it.
     */
    public boolean droppedCon = false;
    /**
     * Guards toggleConnection against starting a second disconnect animation. disconnect() clears
     * it when the disconnect is carried out.
     */
    public boolean isDisconnecting = false;
    public TextView status;
    public TextView duration;
    public TextView statusDetail;
    /**
     * Holds the AdLoadTimer started by message 4 when no interstitial is cached.
     */
    public CountDownTimer countdownTimer;
    public AdNativeView adView;
    /**
     * Start of the current connect attempt, used to compute the duration logged on success or
     * failure.
     */
    public long connectingTs = 0;
    public long adLoadTime = 0;
    /**
     * This field and the three interstitial flags below are reset together by message 4 before
     * each post-connect interstitial attempt.
     */
    public int interstitialShowRetry = 0;
    public boolean isInterstitialShown = false;
    public PingResult pingResult;
    public boolean isRequestingInterstitial = false;
    public boolean isConnectSuccessHandled = false;
    public View rootView;
    /**
     * Last ServiceState taken from a VpnStateEvent. It starts as Idle, and onMessage compares new
     * events against it to drop repeats.
     */
    public ServiceState state = ServiceState.Idle;
    public ImageView flag;
    public TextView serverView;
    public FixedCenterHelper mFixedCenter;
    /**
     * Zero means the page has not been stopped yet, so onResume skips the reload check.
     */
    public long backgroundTime = 0;
    /**
     * True from showConnectingUi until onConnectSuccess or a ping failure. While it is set, clicks
     * on the connect button, DownloadEvent 15 and Stopped events are all ignored.
     */
    public boolean isWaitingForAd = false;
    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * constructs the fragment.
     */
    public MessageHandler messageHandler = new MessageHandler();
    /**
     * Registered in initViews; toggleConnection launches it when the "per:grant" preference is not
     * yet true.
     */
    public ActivityResultLauncher<Void> permissionLauncher;

    /**
     * Loads an interstitial for the hold activity and hands the result to InterstitialLoadCallback
     * with this fragment. Any exception is printed and swallowed, so the caller carries on whether
     * or not the load started.
     */
    public static void loadInterstitialAd(VpnFragment frg) {
        try {
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(
                    AppCfg.get().getHoldActivity(),
                    "ca-app-pub-0000000000000000/0000000000",
                    request,
                    new InterstitialLoadCallback(frg));
        } catch (final Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * The request flag is set before the show call so the callback can see a request in progress.
     * The ad goes through RewardedAdLoader with an empty id, and byVideo is passed on to
     * InterstitialShowCallback.
     */
    public static void requestInterstitial(VpnFragment frg, boolean byVideo) {
        frg.isRequestingInterstitial = true;
        RewardedAdLoader.getInstance().show(
                AppCfg.get().getHoldActivity(), "", new InterstitialShowCallback(frg, byVideo));
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; it lets onMessage and onUINotifyEvent receive
        // events.
        EventBus.getDefault().register(this);
        Analytics.instance.logEvent("p_home_page");

        adView = rootView.findViewById(R.id.ad_native);
        flag = rootView.findViewById(R.id.profile_flag);
        duration = rootView.findViewById(R.id.timer);
        statusDetail = rootView.findViewById(R.id.conn_progress);
        status = rootView.findViewById(R.id.conn_message);
        this.serverView = rootView.findViewById(R.id.profile_name);
        // 初始化连接动画
        connection = rootView.findViewById(R.id.connection);
        // 连接按钮
        rootView.findViewById(R.id.conn_center_layout).setOnClickListener(this);
        rootView.findViewById(R.id.settings).setOnClickListener(this);
        // 选择国家
        rootView.findViewById(R.id.node_selector).setOnClickListener(this);
        // FixedCenterHelper works on the root container and is then bound to the video list with
        // the default list settings.
        this.mFixedCenter = new FixedCenterHelper(rootView.findViewById(R.id.container_root), this.requireContext());
        View view = rootView.findViewById(R.id.more);
        RecyclerView recyclerView = rootView.findViewById(R.id.video_list);
        this.mFixedCenter.bindList(recyclerView, ListConfig.DEFAULT);
        view.setOnClickListener(DismissClickListener.INSTANCE);
        // The guide appears only while the "connect:guide" preference is true, which is its
        // default, and the remote config enables it.
        boolean guide = Preferences.getBoolean("connect:guide", true);

        if (guide && APPSetting.getConfig().isShowGuide()) {
            if (APPSetting.getConfig().isShowGuide()) {
                View v = getLayoutInflater()
                        .inflate(com.echo.vpn.free.unlimited.proxy.R.layout.view_connect_tip, null);
                ViewGroup root = rootView.findViewById(R.id.root);
                // requireNonNull throws a NullPointerException with this message if the layout has
                // no view with the root id.
                Objects.requireNonNull(root, "You can not show a highlight view on a null root view.");
                HighlightBuilder highlight = new HighlightBuilder(root);
                // The highlight is set up through the builder's controller: a mask color, a
                // dismiss listener, back-press interception, and then a single page with one
                // parameter.
                HighlightController controller = (HighlightController) highlight.controller;
                if (!controller.released) {
                    // translucent black mask
                    controller.maskLayout.setBackgroundColor(0xB3000000);
                }
                controller.dismissListener = new GuideDismissListener(this);
                // With interceptBack set, a back press is taken by the highlight controller while
                // the guide is showing.
                controller.interceptBack = true;
                // The parameter points the highlight at the connect button with a rectangular
                // cutout and places the tip view below it.
                HighlightParameter parameter = new HighlightParameter(null);
                parameter.highlightViewId = R.id.conn_center_layout;
                parameter.tipsLayoutId = com.echo.vpn.free.unlimited.proxy.R.layout.view_connect_tip;
                parameter.tipsView = v;
                parameter.highlightShape = new RectShape();
                // The tip grows from half size to full size around its own center over 500 ms with
                // a bounce.
                ScaleAnimation animation =
                        new ScaleAnimation(
                                0.5f,
                                1f,
                                0.5f,
                                1f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f);
                animation.setDuration(500);
                animation.setInterpolator(new BounceInterpolator());
                parameter.tipsAnimation = animation;
                parameter.constraint = HighlightParameter.CONSTRAINT_BELOW;
                parameter.marginOffset = new MarginOffset(60, 0, 0, 0);
                // The page is only added when the controller has not been released, the same
                // condition as the mask color above.
                if (!controller.released) {
                    controller.pages.add(Arrays.asList(parameter));
                }
                controller.show();
                // Tapping the tip view itself is handled by ViewClickAction, which is given the
                // builder and the tip view.
                v.setOnClickListener(
                        new ViewClickAction(highlight, v, 1));
            } else {
                EventBus.getDefault().post(new DownloadEvent(11));
            }
        }
        // The countdown store takes its default time from the remote config before any timer
        // starts.
        CountdownStore.instance.defaultTime = (APPSetting.getConfig().getDefaultTime());
        // The data holder is attached to the hold activity and replays its current state before
        // the ShadowsocksConnection is bound, with the holder passed as the connection's callback.
        AppDataHolder dataHolder = AppDataHolder.getInstance();
        MainActivity holdActivity = AppCfg.get().getHoldActivity();
        dataHolder.activity = holdActivity;
        dataHolder.attached = true;
        dataHolder.changeState(dataHolder.currentState, true);
        ShadowsocksConnection shadowsocksConnection = dataHolder.connection;
        Activity activity = dataHolder.activity;
        shadowsocksConnection.connect(activity, dataHolder);

        // Permission results go to ActivityResultAction with this fragment and code 9.
        permissionLauncher = registerForActivityResult(new VpnPermissionContract(), new ActivityResultAction(this, 9));
        // The region initializer is a lazily created singleton shared with other code through its
        // static field.
        if (RegionInitializer.instance == null) {
            RegionInitializer.instance = new RegionInitializer();
        }

        RegionInitializer regionInitializer = RegionInitializer.instance;
        // The forbid type from settings selects how regions are initialized. Both CN variants pass
        // true and the other two known types pass false; any other type leaves the regions
        // untouched here.
        int forbidType = APPSetting.get().getForbidType();
        regionInitializer.forbidType = ForbidType.fromType(forbidType);
        switch (regionInitializer.forbidType) {
            case FORBID_NONE:
            case FORBID_ROOTED:
                regionInitializer.initRegions(false);
                break;
            case FORBID_CN:
            case FORBID_CN_ROOTED:
                regionInitializer.initRegions(true);
                break;
            default:
                break;
        }

        Context context = getContext();
        ForbidType region = regionInitializer.forbidType;

        // A do/while(false) block so that a break ends the checks. FORBID_NONE skips everything,
        // and a root hit skips the region check. Types other than the two rooted ones go straight
        // to the region check.
        do {
            if (region == ForbidType.FORBID_NONE) break;

            // Check root
            if ((region == ForbidType.FORBID_ROOTED || region == ForbidType.FORBID_CN_ROOTED)) {
                RootDetector detector = new RootDetector(context);
                List<String> suPaths = Arrays.asList(RootConst.ROOT_PACKAGES);
                boolean isRooted = detector.hasPackages(new ArrayList<>(suPaths));
                if (!isRooted) {
                    List<String> paths = new ArrayList<>();
                    paths.addAll(Arrays.asList(RootConst.DANGEROUS_PACKAGES));
                    isRooted = detector.hasPackages(paths);
                }

                if (!isRooted) isRooted = detector.hasBinary("su");

                // getprop prints lines such as "[ro.secure]: [0]". A line counts when it contains
                // a key and the bracketed bad value, so that line matches ro.secure with "[0]".
                if (!isRooted) {
                    Map<String, String> checkProps = new HashMap<>();
                    checkProps.put("ro.debuggable", "1");
                    checkProps.put("ro.secure", "0");
                    boolean found = false;
                    Process process = null;
                    String[] lines = null;
                    try {
                        process = Runtime.getRuntime().exec("getprop");
                        InputStream inputStream = process.getInputStream();
                        if (inputStream != null)
                            lines = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");

                    } catch (IOException | NoSuchElementException e) {
                        e.printStackTrace();
                    } finally {
                        // Its output read, the process and its streams are released.
                        if (process != null) process.destroy();
                    }

                    if (lines != null)
                        for (String line : lines)
                            for (String key : checkProps.keySet())
                                if (line.contains(key)) {
                                    String checkValue = "[" + checkProps.get(key) + "]";
                                    if (line.contains(checkValue)) {
                                        RootConst.logInfo(key + " = " + checkValue + " detected!");
                                        found = true;
                                    }
                                }
                    // Plain assignment is enough here because this branch only runs while isRooted
                    // is false.
                    isRooted = found;
                }
                if (!isRooted) {
                    boolean found = false;
                    String[] lines = null;
                    Process process = null;
                    try {
                        // This check looks for read-only system paths that are mounted read-write.
                        process = Runtime.getRuntime().exec("mount");
                        InputStream inputStream = process.getInputStream();
                        if (inputStream != null)
                            lines = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");

                    } catch (IOException | NoSuchElementException e) {
                        e.printStackTrace();
                    } finally {
                        if (process != null) process.destroy();
                    }

                    if (lines != null) {
                        int ver = Build.VERSION.SDK_INT;
                        for (String line : lines) {
                            String[] args = line.split(" ");
                            // Because && binds tighter than ||, this reads as "too few fields for
                            // this SDK". Above SDK 23 a line needs at least six fields; at 23 or
                            // below it needs four. Short lines are only logged.
                            if (ver <= 23 && args.length < 4 || ver > 23 && args.length < 6)
                                RootConst.logError("Error formatting mount line: " + line);
                            else {
                                String mountPoint;
                                String mountOptions;
                                // Above SDK 23 a line looks like "/dev/block/dm-0 on /system type
                                // ext4 (rw,seclabel)", so the mount point is field 2 and the
                                // options are field 5. Older lines have no "on" or "type" words,
                                // so they use fields 1 and 3.
                                if (ver > 23) {
                                    mountPoint = args[2];
                                    mountOptions = args[5];
                                } else {
                                    mountPoint = args[1];
                                    mountOptions = args[3];
                                }
                                for (String pathToCheck : RootConst.READ_ONLY_PATHS)
                                    if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                                        // The newer format wraps the options in parentheses. Here
                                        // "(rw,seclabel)" becomes "rw,seclabel", which splits into
                                        // "rw" and "seclabel" and counts as a read-write mount.
                                        if (Build.VERSION.SDK_INT > 23)
                                            mountOptions =
                                                    mountOptions.replace("(", "").replace(")", "");

                                        for (String option : mountOptions.split(","))
                                            if (option.equalsIgnoreCase("rw")) {
                                                RootConst.logInfo(
                                                        pathToCheck
                                                                + " path is mounted with rw permissions!"
                                                                + " "
                                                                + line);
                                                found = true;
                                                // This break only leaves the option loop; the
                                                // remaining paths and mount lines are still scanned
                                                // and logged.
                                                break;
                                            }
                                    }
                            }
                        }
                    }
                    isRooted = found;
                }
                if (!isRooted) {
                    String buildTag = Build.TAGS;
                    // A Build.TAGS value containing "test-keys" marks a build signed with test
                    // keys.
                    if (buildTag != null) isRooted = buildTag.contains("test-keys");
                }
                if (!isRooted) {
                    boolean binary = false;
                    Process p = null;
                    try {
                        // Any first line of output from "which su" counts as a hit. Any Throwable
                        // leaves binary false.
                        p = Runtime.getRuntime().exec(new String[]{"which", "su"});
                        BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
                        binary = br.readLine() != null;
                    } catch (Throwable ignored) {
                    } finally {
                        if (p != null) p.destroy();
                    }
                    isRooted = binary;
                }
                if (!isRooted) {
                    // The native check runs only when the RootBeer native library was loaded. Each
                    // directory from suPaths gets "su" appended with no separator added, and a
                    // positive count from checkForRoot means root. An UnsatisfiedLinkError counts
                    // as not rooted.
                    boolean result = false;
                    boolean isLoaded = new RootBeerNative().wasNativeLibraryLoaded();
                    if (!isLoaded) RootConst.logError("We could not load the native library to test for root");
                    else {
                        String[] binaryPaths = RootConst.suPaths();
                        String[] pathSu = new String[binaryPaths.length];
                        for (int i = 0; i < binaryPaths.length; i++) pathSu[i] = binaryPaths[i] + "su";
                        RootBeerNative rootBeerNative = new RootBeerNative();
                        try {
                            rootBeerNative.setLogDebugMessages(true);
                            result = rootBeerNative.checkForRoot(pathSu) > 0;
                        } catch (UnsatisfiedLinkError e) {
                            result = false;
                        }
                    }
                    isRooted = result;
                }
                if (!isRooted) isRooted = detector.hasBinary("magisk");

                // On a root hit, the "ddddd" preference decides whether the event is logged and
                // message 1 shows the not-available dialog. The break happens either way, so the
                // region check is skipped.
                if (isRooted) {
                    boolean excludeWhite = Preferences.getBoolean("ddddd", false);

                    if (!excludeWhite) {
                        Analytics.instance.logEventWithValue("f_whitelist_excluded", "ROOTED");
                        messageHandler.sendEmptyMessage(1);
                    }
                    break;
                }
            }

            // Check region
            if (CountryRegistry.instance == null)
                CountryRegistry.instance = new CountryRegistry();

            CountryRegistry countryCheckService = CountryRegistry.instance;
            // Only the network country ISO from TelephonyManager is consulted. The result is
            // forbidden only when the registry is marked domestic and the code equals "CN"
            // ignoring case; a null code is never forbidden.
            String networkCountryIso =
                    ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                            .getNetworkCountryIso();
            RegionCheckResult result;
            if (networkCountryIso == null) {
                result = new RegionCheckResult(false, null);
            } else if (countryCheckService.domestic && networkCountryIso.equalsIgnoreCase("CN")) {
                result = new RegionCheckResult(true, "CN");
            } else {
                result = new RegionCheckResult(false, null);
            }
            boolean isForbidRegion = result.forbidden;
            String countryCode = result.countryCode;

            if (isForbidRegion) {
                boolean excludeWhite = Preferences.getBoolean("ddddd", false);
                // The same "ddddd" preference that gates the root dialog also gates this one.
                if (!excludeWhite) {
                    Analytics.instance.logEventWithValue("f_whitelist_excluded", countryCode);
                    messageHandler.sendEmptyMessage(1);
                }
            }
        } while (false);
        // After the checks, the profile row is filled, the native ad is loaded, and message 3 sets
        // up app-switch watching 2 seconds later.
        updateProfileUi(false);
        NativeAdHelper.loadNativeAd(APPSetting.getUnits().getAdNativeId(), adView, new NativeAdCallback(null, null, APPSetting.getUnits().getAdNativeId()));
        messageHandler.sendEmptyMessageDelayed(3, 2 * 1000);
    }

    /**
     * Does nothing before initViews has found the ad view. The old ad is released before the new
     * load.
     */
    public final void reloadNativeAd() {
        if (this.adView == null) return;
        this.adView.release();
        NativeAdHelper.loadNativeAd(APPSetting.getUnits().getAdNativeId(), adView, new NativeAdCallback(null, null, APPSetting.getUnits().getAdNativeId()));
    }

    /**
     * Switches to the success animation and then broadcasts ACTION_UPDATE_TRAFFIC with the
     * configured traffic, the notification preference (default true) and the segment flag. A
     * failure, such as requireContext on a detached fragment, is printed and ignored.
     */
    public final void showConnectedUi() {
        connection.setImageAssetsFolder("lottie/connectsuccess/images");
        connection.setAnimation("lottie/connectsuccess/data.json");
        status.setText(net.ixvera.proxy.baby.common.R.string.str_connected);
        setStatusDrawable(net.ixvera.proxy.baby.common.R.drawable.bg_circles_connected);
        statusDetail.setVisibility(View.VISIBLE);
        try {
            Intent intent = new Intent();
            intent.setAction("ACTION_UPDATE_TRAFFIC");
            intent.putExtra("traffic", APPSetting.getConfig().getTraffic());
            intent.putExtra("notification", Preferences.getBoolean("notification", true));
            intent.putExtra("is", DeepLinkHandler.isSegmentValid());
            requireContext().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the animation to the default asset and hides the timer and progress text. With
     * checkDrop and a recorded drop, sendStateMessage stops the timer, and the service popup may
     * open.
     */
    public final void showIdleUi(boolean checkDrop) {
        connection.cancelAnimation();
        connection.setImageAssetsFolder("lottie/default/images");
        connection.setAnimation("lottie/default/data.json");
        connection.setVisibility(View.VISIBLE);
        // 更新文字状态
        status.setText(net.ixvera.proxy.baby.common.R.string.str_not_connected);
        setStatusDrawable(net.ixvera.proxy.baby.common.R.drawable.bg_circles_idle);
        duration.setVisibility(View.GONE);
        statusDetail.setVisibility(View.GONE);
        if (checkDrop && droppedCon) {
            sendStateMessage(HandleState.DISCONNECT, false);
            // A drop while the app is away, with time left, opens the abnormal popup (src 1).
            if (getContext() != null && !AppUtils.isAppInForeground(getContext())
                    && CountdownStore.instance.getRemainingSeconds() != -1) ServiceActivity.open(getContext(), 1);
        }
    }

    /**
     * Marks a connect attempt and stamps its start time. A profile found for the stored id is used
     * unless "smart:clicked" is true; a missing profile or a database error leaves it null and
     * falls to connectSmart. The "p_connect" event logs "smart" on both paths.
     */
    public final void startConnection() {
        showConnectingUi();
        isConnecting = true;
        isServerAdPending = false;
        connectingTs = System.currentTimeMillis();
        long proxyId = DataStore.instance.getProfileId();
        Profile profile = null;
        try {
            try {
                profile = ((ProfileDaoImpl) PrivateDatabase.profileDao()).getById(proxyId);
            } catch (SQLiteCantOpenDatabaseException e) {
                throw new IOException(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isSelectedNode = Preferences.getBoolean("smart:clicked", false);
        Analytics.instance.logEventWithValue("p_connect", "smart");

        if (profile != null && !isSelectedNode) {
            // Re-reads the same stored id, so lastProfile is looked up the same way as the profile
            // checked above.
            long lastSelectedProfileId = DataStore.instance.getProfileId();
            Profile lastProfile = null;
            try {
                try {
                    lastProfile = ((ProfileDaoImpl) PrivateDatabase.profileDao()).getById(lastSelectedProfileId);
                } catch (SQLiteCantOpenDatabaseException e) {
                    throw new IOException(e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppDataHolder.getInstance().connect(lastProfile);
        } else {
            // 连接智能节点
            AppDataHolder.getInstance().connectSmart();
        }
    }

    /**
     * Always starts or stops the countdown first. The message built here uses code 2 with the
     * state as its payload, and it is only sent, 200 ms later, when the state is CONNECT_FAIL and
     * isConnecting is true; in every other case only the timer changes.
     */
    public final void sendStateMessage(HandleState state, boolean startTimer) {
        if (startTimer) {
            startTimer();
        } else {
            stopTimer();
        }
        Message message = Message.obtain();
        message.what = 2;
        message.obj = state;
        if (state == HandleState.CONNECT_FAIL && isConnecting) {
            messageHandler.sendMessageDelayed(message, 200);
        }
    }

    /**
     * Returns early when no profile matches the stored id. The label comes from the
     * "select:display:name" preference rather than from the profile, and the flag is always the
     * "usa.png" asset.
     */
    public final void updateProfileUi(boolean switchNode) {
        long proxyId = DataStore.instance.getProfileId();
        Profile profile = null;
        try {
            try {
                profile = ((ProfileDaoImpl) PrivateDatabase.profileDao()).getById(proxyId);
            } catch (SQLiteCantOpenDatabaseException e) {
                throw new IOException(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (profile == null) return;
        AssetImageLoader.load(flag, "usa.png");
        this.serverView.setText(Preferences.getString("select:display:name", ""));
        // A node switch while the service is active marks the next interstitial as a server ad and
        // holds back Connected handling in onMessage.
        if (switchNode && state.isActive()) {
            isServerAdPending = true;
        }
    }

    /**
     * A null network type means no connection. In that case the CONNECT_FAIL result is shown,
     * behind an ad when the connect ad type is 1, and false is returned so toggleConnection stops
     * there.
     */
    public final boolean checkInternet() {
        if (AppUtils.getNetworkType(requireContext()) == null) {
            Analytics.instance.logEvent("connect_no_internet");
            showAdThenResult(HandleState.CONNECT_FAIL, APPSetting.getConfig().getAdConnect());
            return false;
        }
        return true;
    }

    public final void showNodeSelector() {
        ProxyNodeDialog selectNodeDialog = new ProxyNodeDialog(new NodeSelectCallback(this));
        selectNodeDialog.show();
    }

    /**
     * The interstitial is used only when adType is 1 and the manager says an ad may show;
     * otherwise the result dialog opens at once. With an ad, the dialog opens only from
     * onFinished.
     */
    public final void showAdThenResult(HandleState state, int adType) {
        if (!(InterstitialAdManager.shouldShowAd("ca-app-pub-0000000000000000/0000000000") && adType == 1)) {
            showResultDialog(state);
            return;
        }

        InterstitialAdManager.showInterstitial("ca-app-pub-0000000000000000/0000000000", new RewardedAdListener() {
            @Override
            public void onShown(String adUnitId) {
                // The shown event is sorted by cause: a disconnect, then a pending server switch,
                // and otherwise a connect or ping failure.
                Analytics analytics = Analytics.instance;
                analytics.reset();
                if (state == HandleState.DISCONNECT) {
                    analytics.logEvent("ad_inter_disconnect");
                } else if (isServerAdPending) {
                    analytics.logEvent("ad_inter_server");
                } else {
                    analytics.logEvent("ad_inter_connect_ping_fail");
                }
            }

            @Override
            public void onFinished(String adUnitId, int rewardAmount) {
                showResultDialog(state);
            }
        });
    }

    public final void showResultDialog(HandleState state) {
        ResultDialog dialog = new ResultDialog(state);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Clearing isWaitingForAd re-enables the connect button. The duration is logged only when a
     * ping result was recorded. DownloadEvent(17, false) closes the (17, true) posted by
     * showConnectingUi.
     */
    public final void onConnectSuccess() {
        isWaitingForAd = false;
        isConnectSuccessHandled = true;
        PingResult result = pingResult;
        if (result != null) {
            Map<String, String> params = Analytics.buildParams(result.getSource(), pingResult.getProxy());
            params.put("duration", ElapsedTime.formatDuration(connectingTs));
            Analytics.instance.logEventWithParams("p_connect_success", params);
        }
        showConnectedUi();
        startTimer();
        showResultDialog(HandleState.CONNECT_SUCCESS);
        EventBus.getDefault().post(new DownloadEvent(17, false));
    }

    /**
     * showIdleUi(false) runs first to reset the animation and hide the timer before the connecting
     * look is applied. It never reports a drop because checkDrop is false.
     */
    public final void showConnectingUi() {
        EventBus.getDefault().post(new DownloadEvent(17, true));
        showIdleUi(false);
        isWaitingForAd = true;
        connection.setImageAssetsFolder("lottie/connecting/images");
        connection.setAnimation("lottie/connecting/data.json");
        connection.playAnimation();
        status.setText(com.calrafen.browser.github.core.R.string.connecting);
        setStatusDrawable(net.ixvera.proxy.baby.common.R.drawable.bg_circles_ing);
    }

    /**
     * Each call adds a new listener and starts the shared CountdownManager. A tick after the
     * fragment is detached, or once the duration view is gone, stops the whole countdown instead
     * of updating text.
     */
    public final void startTimer() {
        duration.setVisibility(View.VISIBLE);
        CountdownManager countdownManager = CountdownManager.getInstance();
        CountdownManager.CountdownListener listener =
                new CountdownManager.CountdownListener() {
                    @Override
                    public void onTick(String formattedTime) {
                        if (isAdded() && duration != null) {
                            duration.setText(formattedTime);
                        } else {
                            stopTimer();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };
        countdownManager.listeners.add(listener);
        countdownManager.start();
    }

    /**
     * 立即断开连接
     */
    public final void disconnect(boolean adAfterDisconnect) {
        // The flag is cleared after the holder disconnects so a later toggle can disconnect again.
        // The result appears behind an ad (type 1) or directly, and the UI returns to idle in both
        // cases.
        AppDataHolder.getInstance().disconnect();
        isDisconnecting = false;
        if (adAfterDisconnect) {
            showAdThenResult(HandleState.DISCONNECT, 1);
        } else {
            showResultDialog(HandleState.DISCONNECT);
        }
        showIdleUi(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container and kept in rootView for
        // initViews.
        rootView = inflater.inflate(R.layout.frg_vpn, container, false);
        return rootView;
    }

    /**
     * Drops every listener, not just this page's, marks the manager as not started, and cancels
     * its timer if one exists.
     */
    public final void stopTimer() {
        CountdownManager countdownManager = CountdownManager.getInstance();
        countdownManager.listeners.clear();
        countdownManager.started = false;
        CountDownTimer timer = countdownManager.timer;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Three paths: when connected, a disconnect animation plays once; when getRemainingSeconds is
     * -1, the insufficient-time dialog shows; otherwise the internet check is followed by either
     * startConnection or the VPN permission request.
     */
    public final void toggleConnection() {
        if (AppDataHolder.getInstance().isConnected()) {
            // 已连接
            if (!isDisconnecting) {
                Analytics.instance.logEvent("p_disconnect");
                isDisconnecting = true;
                status.setText(net.ixvera.proxy.baby.common.R.string.str_disconnecting);
                //正在断开
                connection.setVisibility(View.VISIBLE);
                connection.setImageAssetsFolder("lottie/dis/images");
                connection.setAnimation("lottie/dis/data.json");
                connection.playAnimation();
                setStatusDrawable(net.ixvera.proxy.baby.common.R.drawable.bg_circles_ing);
                statusDetail.setVisibility(View.GONE);
                duration.setVisibility(View.GONE);
                stopTimer();
                // Counts from 1 to 100 over the configured disconnect time, with each step passed
                // to AnimatorUpdateAction with code 1.
                ValueAnimator animator = ValueAnimator.ofInt(1, 100);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setDuration(APPSetting.getConfig().getTsDisconnect());
                animator.addUpdateListener(new AnimatorUpdateAction(this, 1));
                animator.start();
            }
        } else if (CountdownStore.instance.getRemainingSeconds() == -1) {
            InsufficientTimeDialog notEnoughVpnDialog = new InsufficientTimeDialog();
            Analytics.instance
                    .logEventWithValue(
                            "pop_insufficient_time_inapp_show", "click");
            notEnoughVpnDialog.show();
        } else {
            if (checkInternet()) {
                // 检查网络
                if (Preferences.getBoolean("per:grant", false)) {
                    // 已授权
                    startConnection();
                } else {
                    // 未授权，VPN权限授权弹窗
                    permissionLauncher.launch(null, null);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.conn_center_layout) {
            int clickedId = view.getId();
            long currentTimeMillis = System.currentTimeMillis();
            // ignores a second click on the same view within 500 ms
            boolean isDoubleClick;
            // ClickGuard keeps the last time and id in static fields. Clicks at 1000 ms and 1400
            // ms are 400 ms apart, so the second is ignored and the stored time stays at 1000; a
            // third at 1600 ms is 600 ms later and passes.
            if (Math.abs(currentTimeMillis - ClickGuard.lastClickTime) < 500L && clickedId == ClickGuard.lastClickId) {
                isDoubleClick = true;
            } else {
                ClickGuard.lastClickTime = currentTimeMillis;
                ClickGuard.lastClickId = clickedId;
                isDoubleClick = false;
            }
            if (!isDoubleClick) {
                // A click is also ignored while a connect attempt is waiting for its ad.
                if (!isWaitingForAd) {
                    toggleConnection();
                }
            }
        } else if (id == R.id.settings) {
            navigator.pushFragment(new SettingsPage());
        } else if (id == R.id.node_selector) {
            // When the config enables server-list ads and one may show, the interstitial goes
            // first and NodeSelectorAdListener takes over after it; otherwise the selector opens
            // directly.
            if (APPSetting.getConfig().isAdServerList()
                    && InterstitialAdManager.shouldShowAd("ca-app-pub-0000000000000000/0000000000")) {

                InterstitialAdManager.showInterstitial(
                        "ca-app-pub-0000000000000000/0000000000",
                        new NodeSelectorAdListener(this));
            } else {
                showNodeSelector();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register(this) call in initViews.
        EventBus.getDefault().unregister(this);
        if (adView != null) {
            adView.release();
        }
    }

    @Subscribe
    public void onMessage(VpnStateEvent event) {
        // A repeated non-Idle action is ignored, but Idle is always handled again. Stopping falls
        // through to default and only updates the stored state.
        if (state != ServiceState.Idle && state == event.getAction()) return;
        // The state is stored before the checks below. A Connected event skipped because of
        // isConnecting or isServerAdPending is therefore also dropped if the same event is
        // repeated.
        state = event.getAction();
        switch (state) {
            case Idle:
                showIdleUi(false);
                break;
            case Connecting:
                showConnectingUi();
                break;
            case Connected:
                // During a connect attempt, the connected UI comes from onConnectSuccess instead
                // of this event.
                if (isConnecting)
                    return;
                if (isServerAdPending) return;

                showConnectedUi();
                startTimer();
                break;
            case Stopped:
                // A stop while an ad is awaited is not treated as a drop.
                if (isWaitingForAd) {
                    return;
                }

                droppedCon = true;
                showIdleUi(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the page went to the background; onResume reloads the native ad after 30 s away.
        backgroundTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (backgroundTime > 0) {
            long elapsedTime = System.currentTimeMillis() - backgroundTime;
            // Integer seconds: 45 s away gives 45, which is above 30, so the ad reloads; 30.9 s
            // gives 30, so it does not.
            if (elapsedTime / 1000 > 30) reloadNativeAd();
        }
    }

    /**
     * Delivered on the main thread. Type 0 opens the selector, 12 shows connecting, 13 carries a
     * PingResult, and 15 reconnects to the smart node.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(DownloadEvent event) {
        switch (event.type) {
            case 0:
                showNodeSelector();
                break;
            case 12:
                isConnecting = true;
                showConnectingUi();
                break;
            case 13: {
                // The payload must be a PingResult for type 13; any other type fails the cast.
                PingResult pingResult = (PingResult) event.payload;
                this.pingResult = pingResult;
                if (pingResult.isOk()) {
                    // The cached current profile is kept if it exists; otherwise the ping's proxy
                    // becomes the current one.
                    Profile profile = ProfileCache.getCurrent();
                    if (profile == null) {
                        profile = pingResult.getProxy();
                        ProfileCache.setCurrent(profile);
                    }

                    Analytics.logProfileEvent(
                            "p_connect_ping_success", pingResult.getSource(), profile);
                    updateProfileUi(state.isActive());
                    // The flag is true only when the config value is exactly 1, and message 4
                    // starts the interstitial flow 300 ms later.
                    boolean resetAdLoader = APPSetting.getConfig().getAdResetAfterConnect() == 1;
                    EventBus.getDefault()
                            .post(new DownloadEvent(2, resetAdLoader));
                    // 延迟后加载广告
                    messageHandler.sendEmptyMessageDelayed(4, 300);
                } else {
                    // 连接失败
                    isConnecting = true;
                    droppedCon = false;
                    isWaitingForAd = false;
                    sendStateMessage(HandleState.CONNECT_FAIL, false);
                    Analytics.instance.logEvent("p_connect_ping_fail");
                    showIdleUi(false);
                    new Handler().postDelayed(new PingFailRunnable(this), 500);
                    Profile profile = pingResult.getProxy();
                    Analytics.logProfileEvent("p_connect_fail", pingResult.getSource(), profile);
                }
                break;
            }
            case 15:
                // A smart reconnect request is dropped while an attempt is still waiting for its
                // ad.
                if (isWaitingForAd) {
                    return;
                }
                showConnectingUi();
                Analytics.instance.logEventWithValue("p_connect", "smart");
                // 智能连接
                if (AppDataHolder.getInstance().isConnected()) {
                    AppDataHolder.getInstance().disconnect();
                }
                // If connectSmart returns false, the failure path runs at once on this thread
                // rather than after a delay.
                if (!AppDataHolder.getInstance().connectSmart()) new ConnectFailRunnable(this).run();
                break;
            default:
                break;
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to the minimum
     * size first. The resource must resolve to a drawable, or the setBounds call fails.
     */
    public final void setStatusDrawable(@DrawableRes int resId) {
        Resources resources = requireContext().getResources();
        Drawable leftDrawable = ResourcesCompat.getDrawable(resources, resId, null);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        status.setCompoundDrawables(leftDrawable, null, null, null);
    }

    @SuppressLint("HandlerLeak")
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A detached fragment has no activity, so the dialog is skipped.
                    if (getActivity() == null) break;
                    new NotAvailableDialog(getActivity()).show2();
                    break;
                case 2:
                    // The payload state chooses which configured ad type to use: the disconnect
                    // one for DISCONNECT and the connect one for every other state.
                    HandleState state = (HandleState) msg.obj;
                    int adType =
                            state == HandleState.DISCONNECT
                                    ? APPSetting.getConfig().getAdDisConnect()
                                    : APPSetting.getConfig().getAdConnect();
                    showAdThenResult(state, adType);
                    break;
                case 3: {
                    AppSwitchManager appSwitchManager = AppSwitchManager.INSTANCE;
                    // A home page set up again first drops what an earlier one registered on this
                    // application.
                    if (appSwitchManager.homeWatcherReceiver != null
                            && appSwitchManager.application == AppCfg.get().getHoldContext()) {
                        appSwitchManager.application.unregisterActivityLifecycleCallbacks(appSwitchManager);
                        appSwitchManager.application.unregisterReceiver(appSwitchManager.homeWatcherReceiver);
                    }
                    (appSwitchManager.application = AppCfg.get().getHoldContext())
                            .registerActivityLifecycleCallbacks(appSwitchManager);
                    appSwitchManager.homeWatcherReceiver = new AppSwitchManager.HomeWatcherReceiver();
                    appSwitchManager.application.registerReceiver(
                            appSwitchManager.homeWatcherReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                    androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(appSwitchManager);
                    if (!AppDataHolder.getInstance().isConnected()) {
                        EventBus.getDefault().post(new DownloadEvent(5));
                    }
                    break;
                }
                case 4: {
                    // 加载广告的最大倒计时保护
                    isInterstitialShown = false;
                    interstitialShowRetry = 0;
                    isRequestingInterstitial = false;
                    isConnectSuccessHandled = false;
                    adLoadTime = System.currentTimeMillis();
                    // A cached interstitial is requested at once. Otherwise an AdLoadTimer is
                    // started with the configured duration and 500 before the load begins.
                    if (InterstitialCache.isReady()) {
                        requestInterstitial(VpnFragment.this, false);
                        Analytics.instance
                                .logEvent("ad_inter_connect_cached1");
                    } else {
                        CountDownTimer timer =
                                new AdLoadTimer(
                                        VpnFragment.this, APPSetting.getConfig().getTsConnectLoadAdDuration(), 500);
                        timer.start();
                        countdownTimer = timer;
                        loadInterstitialAd(VpnFragment.this);
                        if (pingResult != null) {
                            Analytics.logProfileEvent(
                                    "connect_success_load_inter",
                                    pingResult.getSource(),
                                    pingResult.getProxy());
                        }
                    }
                    // The native ad is reloaded on both branches.
                    reloadNativeAd();
                    break;
                }
                case 5:
                    // 连接失败
                    droppedCon = false;
                    sendStateMessage(HandleState.CONNECT_FAIL, false);
                    if (pingResult != null) {
                        Map<String, String> params =
                                Analytics.buildParams(
                                        pingResult.getSource(), pingResult.getProxy());
                        params.put("duration", ElapsedTime.formatDuration(connectingTs));
                        Analytics.instance.logEventWithParams("p_connect_fail", params);
                    }
                    new Handler().postDelayed(new ConnectFailRunnable(VpnFragment.this), 500);
                    break;
                case 6:
                    new TipDialog(getActivity()).show();
                    break;
                default:
                    break;
            }
        }

    }
}
