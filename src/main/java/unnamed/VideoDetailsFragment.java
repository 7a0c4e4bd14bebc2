/*
 * Shows a vertical pager of video pages and ad pages, and plays the selected video with a single
 * VideoPlayerView that moves into whichever page holder is current. initViews builds the pager and
 * player, copies the repository's videos and posts playVideoAt for the page whose video id matches
 * the "id" argument. VideoPageChangeListener receives the fragment for later page changes.
 * Download and share go from requestStoragePermission to showAdBeforeAction to downloadOrShare,
 * which starts DownloadService or posts a finished-file event at once. onUINotifyEvent, registered
 * on the EventBus for the fragment's life, scans finished files and can open a share chooser.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.echo.vpn.free.unlimited.proxy.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.DownloadEntity;
import net.ixvera.proxy.baby.pojo.HandleState;
import net.ixvera.proxy.baby.pojo.MyVideo;
import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.VideoAdLoading;
import net.ixvera.proxy.baby.ui.dialog.LoadingDialog;
import net.ixvera.proxy.baby.ui.plugins.TikTokView;
import net.ixvera.proxy.baby.ui.plugins.VerticalViewPager;
import net.ixvera.proxy.baby.ui.server.DownloadService;

import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailsFragment extends DetailFragment implements View.OnClickListener {

    /**
     * Filled once in initViews from the repository. playVideoAt looks up the video for a page by
     * pager position in this list.
     */
    public final List<MyVideo> videos = new ArrayList<>();
    public final VideoRepository videoSource =  VideoRepository.INSTANCE;
    public VerticalViewPager viewPager;
    public VideoAdapter videoAdapter;
    public VideoPlayerView videoView;
    public VideoController videoController;
    public VideoPreloadManager preloadManager;
    /**
     * Pager position last handled by playVideoAt, for either a video page or an ad page.
     */
    public int currentIndex;
    /**
     * True until a video first plays. It lets the first playVideoAt call run even when its
     * position equals currentIndex, which starts at 0.
     */
    public boolean autoPlay = true;
    /**
     * Holder the player was last put into. onResume and onStop reach the media player through it
     * and do nothing while it is null.
     */
    public VideoAdapter.VideoHolder currentHolder;

    public View rootView;
    public static final int INITIAL_INDEX = 0;

    /**
     * Looks only at the pager's attached children and matches the holder stored in each view's tag
     * by position; when no child has that position, nothing happens. A video holder receives the
     * shared player and an ad holder starts a native ad request.
     */
    public static void playVideoAt(VideoDetailsFragment fragment, int position) {
        for (int i = 0; i < fragment.viewPager.getChildCount(); i++) {
            View view = fragment.viewPager.getChildAt(i);
            Object tag = view.getTag();
            if (tag instanceof VideoAdapter.VideoHolder) {
                // video holder
                VideoAdapter.VideoHolder holder = (VideoAdapter.VideoHolder) view.getTag();
                if (holder.position == position) {
                    // Selecting the page that is already playing again is ignored. Example:
                    // starting at 0 with autoPlay true, the first call proceeds and clears
                    // autoPlay, so a second call for 0 stops here.
                    if (fragment.currentIndex == position && !fragment.autoPlay) {
                        break;
                    }
                    // The player view must leave its old container before it is added to this one,
                    // because a View can have only one parent.
                    fragment.detachVideoView();
                    AppCfg.get().setCanSwitchLoading(true);
                    fragment.autoPlay = false;
                    fragment.currentIndex = position;
                    if (AppCfg.get().getAdInterVal() >= APPSetting.getConfig().getAdNativeInterval() && InterstitialAdManager.shouldShowAd("ca-app-pub-0000000000000000/0000000000")) {
                        new VideoAdLoading(800).show();
                    }
                    MyVideo video = fragment.videos.get(position);

                    String originUrl = video.getVideo();
                    VideoPreloadManager preloadManager = fragment.preloadManager;
                    // A pending preload of this URL is cancelled. If the preload already finished,
                    // the player uses the preload proxy's URL; otherwise it uses the original URL.
                    PreloadTask preloadTask = preloadManager.preloadTasks.get(originUrl);
                    if(preloadTask != null) preloadTask.cancel();

                    String url;
                    if (!preloadManager.isPreloaded(originUrl)) {
                        url = originUrl;
                    }else {
                        url = preloadManager.appProxy.getProxyUrl(originUrl);
                    }
                    fragment.currentHolder = holder;
                    fragment.videoView.setUrl(url);
                    BaseVideoController controller = fragment.videoController;
                    TikTokView tikTokView = holder.tikTokView;
                    // The page's TikTokView becomes a control component and is attached to the
                    // controller's wrapper when one exists, so its controls follow this playback.
                    controller.controlComponents.put(tikTokView, Boolean.TRUE);
                    VideoPlayerWrapper controlWrapper = controller.controlWrapper;
                    if (controlWrapper != null) {
                        tikTokView.attach(controlWrapper);
                    }
                    tikTokView.getView();
                    // Index 0 places the video beneath the container's other children.
                    holder.playerContainer.addView(fragment.videoView, 0);
                    fragment.videoView.start();

                    // The guide overlay appears once: the preference defaults to true and is
                    // stored as false after the first showing.
                    if (Preferences.getBoolean("video:guide", true)) {
                        holder.guideView.setVisibility(View.VISIBLE);
                        holder.guideAnimationView.playAnimation();
                        Preferences.store.putBoolean("video:guide", false);
                    } else {
                        holder.guideView.setVisibility(View.GONE);
                    }
                    // These listeners capture the URL chosen above, so a preloaded video is
                    // downloaded or shared through the proxy URL.
                    holder.downloadButton.setOnClickListener(new VideoButtonListener(fragment, url, video, VideoButtonListener.DOWNLOAD));
                    holder.shareButton.setOnClickListener(new VideoShareListener(fragment, url, video));
                    holder.backButton.setOnClickListener(new FragmentActionListener(fragment, 2));

                    holder.guideView.setOnClickListener(ClickHideListener.INSTANCE);

                    AppCfg.get().adInterValPlus();
                    break;
                }
            } else if (tag instanceof VideoAdapter.AdHolder) {
                // ad holder
                VideoAdapter.AdHolder adHolder = (VideoAdapter.AdHolder) view.getTag();
                if (adHolder.position == position) {
                    // Moving from a video to an ad page first stops and removes the player, and
                    // switch loading is turned off.
                    fragment.detachVideoView();
                    AppCfg.get().setCanSwitchLoading(false);
                    adHolder.loadingView.setVisibility(View.VISIBLE);
                    adHolder.loadingView.start();
                    String id = APPSetting.getUnits().getAdNativeId();
                    VideoAdLoadCallback videoAdLoadCallback = new VideoAdLoadCallback(fragment, adHolder);
                    RewardedAdLoader adLoader = RewardedAdLoader.getInstance();
                    MainActivity activity = AppCfg.get().getHoldActivity();
                    // With an empty unit id no ad is requested, yet the loading view keeps running
                    // and the close button is still wired. Errors from building or loading the ad
                    // are printed and then swallowed.
                    if (!"".equals(id)) {
                        AdProvider adProvider = new AdProvider();
                        AdmobLoaderCallback admobLoaderCallBack = new AdmobLoaderCallback(adLoader, videoAdLoadCallback);
                        try {
                            AdLoader build = new AdLoader.Builder(activity, id)
                                    .forNativeAd(new NativeAdCallback(adProvider, admobLoaderCallBack, id))
                                    .withAdListener(new NativeAdListener(adProvider, admobLoaderCallBack, id)).build();
                            AdRequest adRequest = new AdRequest.Builder().build();
                            build.loadAd(adRequest);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    adHolder.closeButton.setOnClickListener(new FragmentClickListener(fragment, 4));

                    // autoPlay stays unchanged here, so only video pages clear it.
                    fragment.currentIndex = position;
                    break;
                }
            }
        }
    }

    @Override
    public void initViews() {
        // Reads rootView, so onCreateView must have run first. The EventBus registration here is
        // undone in onDestroy.
        setup(true);
        EventBus.getDefault().register(this);

        viewPager = rootView.findViewById(R.id.details_list);

        preloadManager = VideoPreloadManager.get(requireContext());

        videoView = new VideoPlayerView(requireContext());
        videoView.setLooping(true);
        videoView.setRenderViewFactory(new VideoRenderViewFactory(VideoRenderViewFactory.TEXTURE));

        // The controller goes into videoController and also into controller, a field this class
        // does not declare.
        controller = videoController = new VideoController(requireContext());
        videoView.setVideoController(videoController);

        // playVideoAt scans only attached children, so keeping four pages attached on each side
        // keeps holders available for nearby positions.
        viewPager.setOffscreenPageLimit(4);
        videoAdapter = new VideoAdapter(videos);
        viewPager.setAdapter(videoAdapter);

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOnPageChangeListener(new VideoPageChangeListener(this));

        // The adapter was set while the list was still empty, so notifyDataSetChanged is needed
        // for it to see the videos.
        videos.addAll(videoSource.videos);
        videoAdapter.notifyDataSetChanged();
        int id = getArguments().getInt("id");
        int startIndex = INITIAL_INDEX;
        // Example: for ids [5, 9, 12] and argument id 9, startIndex becomes 1. An unknown id or an
        // empty list leaves it at 0.
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getId() == id) {
                startIndex = i;
                break;
            }
        }
        viewPager.setCurrentItem(startIndex);
        int selectedIndex = startIndex;
        // Posted so it runs after the pager has laid out its pages; before that, no holders may be
        // attached to find. selectedIndex is an effectively final copy for the lambda.
        viewPager.post(() -> playVideoAt(this, selectedIndex));
    }

    /**
     * Runs the permission flow while the "storage:per:gtanted" preference is false, which is its
     * default; otherwise it goes straight to showAdBeforeAction.
     */
    public final void requestStoragePermission(String url, int id, boolean share) {
        Analytics.instance.logEventWithValue("video_download", String.valueOf(id));
        if (!Preferences.getBoolean("storage:per:gtanted", false)) {
            List permissions = CollectionsKt.listOf(Arrays.copyOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 2));
            LinkedHashSet<String> normalPermissions = new LinkedHashSet<>();
            LinkedHashSet<String> specialPermissions = new LinkedHashSet<>();
            int API = Build.VERSION.SDK_INT;
            int targetSdkVersion = requireContext().getApplicationInfo().targetSdkVersion;
            // A permission goes into specialPermissions if PermissionConstants lists it as
            // special, otherwise into normalPermissions. Both sets keep insertion order and drop
            // duplicates.
            for (int i = 0;i < permissions.size();i++) {
                String dangerousPermission = (String) permissions.get(i);
                if (PermissionConstants.allSpecialPermissions.contains(dangerousPermission)) {
                    specialPermissions.add(dangerousPermission);
                } else {
                    normalPermissions.add(dangerousPermission);
                }
            }
            // Background location is requested as a normal permission on API 29, and on API 30
            // when the target SDK is below 30. POST_NOTIFICATIONS is treated the same way on API
            // 33 and up when the target is 33 or higher.
            if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") && (API == 29 || (API == 30 && targetSdkVersion < 30))) {
                specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
            if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && API >= 33 && targetSdkVersion >= 33) {
                specialPermissions.remove("android.permission.POST_NOTIFICATIONS");
                normalPermissions.add("android.permission.POST_NOTIFICATIONS");
            }
            PermissionBuilder permissionBuilder = new PermissionBuilder(null, this, normalPermissions, specialPermissions);
            permissionBuilder.requestCallback = new StoragePermissionCallback(this, url, id, share);
            // Except on API 26, the activity's requested orientation is saved in
            // originRequestOrientation. The activity is then locked to sensor portrait or sensor
            // landscape, matching its current orientation; any other orientation leaves it
            // unlocked.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                permissionBuilder.originRequestOrientation = permissionBuilder.getActivity().getRequestedOrientation();
                int orientation = permissionBuilder.getActivity().getResources().getConfiguration().orientation;
                if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        permissionBuilder.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                } else {
                    permissionBuilder.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }
            // Each task is appended to the chain, and request on headTask starts it.
            // StoragePermissionCallback receives url, id and share for the result.
            RequestChain interceptorChain = new RequestChain();
            interceptorChain.addTaskToChain(new PermissionRequestHandler(permissionBuilder));
            interceptorChain.addTaskToChain(new BackgroundLocationPermissionTask(permissionBuilder));
            interceptorChain.addTaskToChain(new SystemAlertWindowPermissionTask(permissionBuilder));
            interceptorChain.addTaskToChain(new WriteSettingsPermissionTask(permissionBuilder));
            interceptorChain.addTaskToChain(new ManageExternalStoragePermissionTask(permissionBuilder));
            interceptorChain.addTaskToChain(new InstallPackagesPermissionTask(permissionBuilder));
            interceptorChain.addTaskToChain(new NotificationPermissionTask(permissionBuilder));
            interceptorChain.addTaskToChain(new BodySensorsBackgroundPermissionTask(permissionBuilder));

            ChainTask handler = interceptorChain.headTask;
            if (handler != null) {
                handler.request();
            }
        } else {
            showAdBeforeAction(url, id, share);
        }
    }

    /**
     * Picks one of three paths. If the config allows loading, a LoadingDialog shows and its
     * LoadingDialogCallback takes over. If InterstitialAdManager reports a cached ad, an
     * interstitial shows first. Otherwise the action runs at once.
     */
    public final void showAdBeforeAction(String url, int id, boolean share) {
        Analytics.instance.logEvent(share ? "f_video_share" : "f_video_download");
        if (APPSetting.getConfig().canLoading()) {
            LoadingDialog dialog = new LoadingDialog(getString(net.ixvera.proxy.baby.common.R.string.loading_ad), share ? HandleState.SHARE : HandleState.DOWNLOAD, 2000);
            dialog.callback = new LoadingDialogCallback(this, url, id, share);
            dialog.show();
        } else if (InterstitialAdManager.hasCachedAd("")) {
            // The download or share runs only from onAdClosed, after the interstitial completes.
            RewardedAdListener adHandler = new RewardedAdListener() {
                @Override
                public void onAdShowStart(String adId) {
                    Analytics.instance.logEvent(share ? "ad_inter_video_share" : "ad_inter_video_download");
                }

                @Override
                public void onAdClosed(String adId, int type) {
                    downloadOrShare(url, id, share);
                }
            };
            InterstitialAdManager.showInterstitial("ca-app-pub-0000000000000000/0000000000", adHandler);
        } else {
            downloadOrShare(url, id, share);
        }
    }

    /**
     * The player is released before its view is removed. Removal happens only when the parent is a
     * FrameLayout; any other parent keeps the view.
     */
    public final void detachVideoView() {
        videoView.release();
        View videoWrapper = videoView;
        if (videoWrapper == null) return;
        ViewParent videoParent = videoWrapper.getParent();
        if (videoParent instanceof FrameLayout) {
            FrameLayout videoParentGroup = (FrameLayout) videoParent;
            videoParentGroup.removeView(videoWrapper);
        }
    }

    /**
     * If a file already exists at PathUtils.getVideoPath(id), no download starts. Instead it posts
     * the type 10 event that onUINotifyEvent handles as a finished file, so the file is scanned
     * and can be shared.
     */
    public final void downloadOrShare(String url, int id, boolean share) {
        String path = PathUtils.getVideoPath(id);
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(requireContext(), net.ixvera.proxy.baby.common.R.string.downloading, Toast.LENGTH_SHORT).show();
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putString("url", url);
            bundle.putBoolean("share", share);
            // DownloadService receives id, url and share as extras.
            Intent intent = new Intent(getActivity(), DownloadService.class);
            intent.putExtras(bundle);
            requireContext().startService(intent);
        } else {
            DownloadEntity msg = new DownloadEntity(id, share);
            DownloadEvent event = new DownloadEvent(10, msg);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_video_details, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player if initViews created it. The unregister pairs with the register in
        // initViews.
        if (videoView != null) {
            videoView.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the current page's media player. Before any video has played, currentHolder is
        // null and nothing happens.
        if (currentHolder != null && currentHolder.tikTokView != null) {
            VideoPlayerWrapper player = currentHolder.tikTokView.player;
            if (player != null) {
                player.mediaPlayer.start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the current page's media player, with the same null checks as onResume.
        if (currentHolder != null && currentHolder.tikTokView != null) {
            VideoPlayerWrapper player = currentHolder.tikTokView.player;
            if (player != null) {
                player.mediaPlayer.pause();
            }
        }
    }

    /**
     * Delivered on the main thread. Type 7 releases the player, type 10 carries a DownloadEntity,
     * and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(DownloadEvent event) {
        switch (event.type) {
            case 7:
                if (videoView != null) {
                    videoView.release();
                }
                break;
            case 10:
                DownloadEntity msg = (DownloadEntity) event.payload;
                String path = PathUtils.getVideoPath(msg.getId());
                Toast.makeText(requireContext(), net.ixvera.proxy.baby.common.R.string.download_success, Toast.LENGTH_LONG).show();

                // Sends a media scanner broadcast so the system indexes the saved file.
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
                requireContext().sendBroadcast(localIntent);

                if (msg.isShare()) {
                    Context context = requireContext();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("video/*");

                    File vidFile = new File(path);
                    // If the file is missing, no share chooser is shown.
                    if (vidFile.exists()) {
                        try {
                            // Turns the file into a content URI under the app's provider
                            // authority. It throws IllegalArgumentException when the file is
                            // outside the provider's configured paths; that exception is caught
                            // and printed, and no chooser appears.
                            Uri u = FileProvider.getUriForFile(
                                    context,
                                    "com.echo.vpn.free.unlimited.proxy.fileprovider",
                                    vidFile
                            );
                            intent.putExtra(Intent.EXTRA_STREAM, u);
                            String title = "Share to";
                            context.startActivity(Intent.createChooser(intent, title));
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

}
