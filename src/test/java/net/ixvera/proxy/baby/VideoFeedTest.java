package net.ixvera.proxy.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.dialog.LoadingDialog;
import net.ixvera.proxy.baby.ui.server.DownloadService;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.InterstitialAdManager;
import unnamed.PathUtils;
import unnamed.VideoAdapter;
import unnamed.VideoDetailsFragment;
import unnamed.VideoPlayerView;

/**
 * The video feed from the home page's video strip: play and pause, swiping, the ad pages and the
 * interstitial, download and share. The videos come from a local HTTP server (VideoServer).
 * ExoPlayer plays the served stream (an AAC stream: Robolectric has no decoders, so no track is
 * rendered and the player runs on its own clock); play and pause are checked on the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final File STORAGE_ROOT = new File("target/video-storage").getAbsoluteFile();

    private MainActivity activity;

    @AfterClass
    public static void stopServer() {
        VideoServer.stop();
    }

    /** From the app's start to the home page, then a tap on the strip's video at index. */
    private VideoDetailsFragment openFromHome(int index) throws Exception {
        VideoServer.choosePort();
        // One external storage for the JVM (FileProvider keeps the roots it first saw), with the
        // public Download folder under its root as on a device; no saved videos yet.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE_ROOT.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE_ROOT.toPath());
        File[] saved = new File(PathUtils.getDownloadDir()).listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) saved[i].delete();
        new File(PathUtils.getDownloadDir()).delete();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoServer.start();
        AppStart.idle(1);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.start).performClick();
        AppStart.idle(APPSetting.getConfig().getTsSplash() / 1000 + 5);
        RecyclerView strip = activity.findViewById(R.id.video_list);
        strip.getChildAt(index).performClick();
        AppStart.idle(1);
        return (VideoDetailsFragment) activity.fragmentStack.peek();
    }

    /** Runs the main looper until the condition holds, at most the given seconds. */
    private static void until(BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("condition not met in " + seconds + " s", condition.getAsBoolean());
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 102, 101, 0));
        AppStart.idle(0);
    }

    /** A finger drawn from the bottom to the top of the pager. */
    private static void swipeUp(View pager) {
        float x = pager.getWidth() / 2f;
        float from = pager.getHeight() * 0.85f;
        float to = pager.getHeight() * 0.1f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, to, 0));
        // The host draws no frames by itself: draw them, so the pager settles on its page.
        Canvas canvas = new Canvas(Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.getRootView().draw(canvas);
        }
        AppStart.idle(1);
    }

    /** The holder of the pager's page at position (VideoHolder or AdHolder). */
    private static Object pageAt(VideoDetailsFragment page, int position) {
        for (int i = 0; i < page.viewPager.getChildCount(); i++) {
            Object tag = page.viewPager.getChildAt(i).getTag();
            int at = tag instanceof VideoAdapter.VideoHolder ? ((VideoAdapter.VideoHolder) tag).position : ((VideoAdapter.AdHolder) tag).position;
            if (at == position) return tag;
        }
        return null;
    }

    private static VideoAdapter.VideoHolder holderAt(VideoDetailsFragment page, int position) {
        return (VideoAdapter.VideoHolder) pageAt(page, position);
    }

    /** The player has the video at position: from the server, or its preloaded copy. */
    private static void assertPlays(VideoDetailsFragment page, int position) {
        String url = page.videos.get(position).getVideo();
        assertEquals(page.nativeAdManager.appProxy.getProxyUrl(url), page.videoView.url);
    }

    @Test
    public void stripOpensTheFeedAtTheTappedVideoAndATapPausesAndPlays() throws Exception {
        VideoDetailsFragment page = openFromHome(1);
        assertEquals(2, page.getArguments().getInt("id"));
        assertEquals(1, page.currentIndex);
        VideoAdapter.VideoHolder holder = page.currentHolder;
        assertEquals(holder, holderAt(page, 1));
        assertEquals(holder.playerContainer, page.videoView.getParent());
        assertPlays(page, 1);
        // A page waiting for its turn: thumbnail and spinner, no play button.
        VideoAdapter.VideoHolder next = holderAt(page, 2);
        assertEquals(View.VISIBLE, next.tikTokView.thumbView.getVisibility());
        assertEquals(View.VISIBLE, next.tikTokView.loadingView.getVisibility());
        assertEquals(View.GONE, next.tikTokView.playButton.getVisibility());

        until(() -> page.videoView.playState == VideoPlayerView.STATE_PLAYING, 20);
        assertEquals(View.GONE, holder.tikTokView.thumbView.getVisibility());
        assertEquals(View.GONE, holder.tikTokView.loadingView.getVisibility());
        assertEquals(View.GONE, holder.tikTokView.playButton.getVisibility());
        assertTrue(page.videoView.player.isPlaying());

        tap(holder.tikTokView);
        assertEquals(VideoPlayerView.STATE_PAUSED, page.videoView.playState);
        assertEquals(View.VISIBLE, holder.tikTokView.playButton.getVisibility());
        assertFalse(page.videoView.player.getPlayWhenReady());
        AppStart.idle(1);
        assertFalse(page.videoView.player.isPlaying());

        tap(holder.tikTokView);
        until(() -> page.videoView.playState == VideoPlayerView.STATE_PLAYING, 5);
        assertTrue(page.videoView.player.isPlaying());
        assertEquals(View.GONE, holder.tikTokView.playButton.getVisibility());
    }

    @Test
    public void swipingWalksTheFeedThroughTheAdPageAndEveryNthVideoShowsAnInterstitial() throws Exception {
        VideoDetailsFragment page = openFromHome(0);
        AppStart.idle(2);
        // From here: one video played, no interstitial yet.
        AppCfg.get().reSetAdInterVal();
        AppCfg.get().adInterValPlus();
        InterstitialAdManager.lastInterstitialTime = 0;
        int interval = APPSetting.getConfig().getAdNativeInterval();
        assertEquals(3, interval);

        swipeUp(page.viewPager);
        assertEquals(1, page.viewPager.getCurrentItem());
        assertEquals(1, page.currentIndex);
        assertEquals(holderAt(page, 1).playerContainer, page.videoView.getParent());
        assertPlays(page, 1);
        until(() -> page.videoView.playState == VideoPlayerView.STATE_PLAYING, 20);

        swipeUp(page.viewPager);
        assertEquals(2, page.currentIndex);
        assertEquals(3, AppCfg.get().getAdInterVal());
        assertEquals(0, InterstitialAdManager.lastInterstitialTime);

        // Index 3 is a native-ad page: the player leaves, the ad fills the page.
        swipeUp(page.viewPager);
        assertEquals(3, page.currentIndex);
        assertNull(page.videoView.getParent());
        VideoAdapter.AdHolder ad = (VideoAdapter.AdHolder) pageAt(page, 3);
        until(() -> ad.adContainer.getChildCount() == 1, 5);
        assertTrue(ad.adContainer.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, ad.loadingView.getVisibility());

        // The next video after three played ones comes with an interstitial, which resets the count.
        long before = System.currentTimeMillis();
        ad.closeButton.performClick();
        AppStart.idle(2);
        assertEquals(4, page.currentIndex);
        assertEquals(holderAt(page, 4).playerContainer, page.videoView.getParent());
        assertTrue(InterstitialAdManager.lastInterstitialTime >= before);
        assertEquals(0, AppCfg.get().getAdInterVal());
    }

    private boolean permissionDialogShown() {
        boolean shown = false;
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            shown |= "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction());
        }
        return shown;
    }

    /** The user answers the runtime permission dialog the video page opened. */
    private void answerPermissions(boolean grant) {
        Intent dialog = null;
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) dialog = started;
        }
        assertNotNull("no permission dialog", dialog);
        String[] names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(java.util.Arrays.asList(names).containsAll(java.util.Arrays.asList(STORAGE)));
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        AppStart.idle(0);
    }

    /** The DownloadService start the page asked for since the last call, or null. */
    private Intent startedDownload() {
        for (Intent started; (started = shadowOf(activity).getNextStartedService()) != null; ) {
            if (DownloadService.class.getName().equals(started.getComponent().getClassName())) return started;
        }
        return null;
    }

    /** Runs the DownloadService the page started, as the system would. */
    private void runStartedDownload(int id) {
        Intent started = startedDownload();
        assertNotNull("no download started", started);
        assertEquals(id, started.getIntExtra("id", -1));
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
    }

    private Notification downloadNotification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(10000);
    }

    private String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void downloadAsksForStorageThenShowsTheAdThenSavesTheVideoWithNotifications() throws Exception {
        VideoDetailsFragment page = openFromHome(0);
        int id = page.videos.get(0).getId();
        File file = new File(PathUtils.getVideoPath(id));
        assertTrue(InterstitialAdManager.hasCachedAd(""));

        long before = System.currentTimeMillis();
        page.currentHolder.downloadButton.performClick();
        assertNull(startedDownload());
        answerPermissions(true);
        assertEquals(PackageManager.PERMISSION_GRANTED, activity.checkSelfPermission(STORAGE[1]));
        // The cached interstitial shows first; the download starts when it closes.
        AppStart.idle(1);
        assertTrue(InterstitialAdManager.lastInterstitialTime >= before);
        assertEquals(activity.getString(net.ixvera.proxy.baby.common.R.string.downloading), ShadowToast.getTextOfLatestToast());
        runStartedDownload(id);
        Notification progress = downloadNotification();
        assertEquals(activity.getString(net.ixvera.proxy.baby.common.R.string.downloading), title(progress));

        String saved = activity.getString(net.ixvera.proxy.baby.common.R.string.download_success);
        until(() -> saved.equals(title(downloadNotification())), 10);
        assertEquals(VideoServer.video().length, file.length());
        Notification done = downloadNotification();
        assertEquals(file.getPath(), String.valueOf(done.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertNotNull(done.contentIntent);
        AppStart.idle(0);
        // DownloadEvent 10 reached the page: the toast and the media scan, no chooser for a download.
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(shadowOf(activity.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next == null || !Intent.ACTION_CHOOSER.equals(next.getAction()));

        // Again: no second dialog, the file is there, so event 10 comes at once without a download.
        ShadowToast.reset();
        page.currentHolder.downloadButton.performClick();
        AppStart.idle(1);
        assertFalse(permissionDialogShown());
        assertNull(startedDownload());
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWaitsOutTheLoadingDialogThenSavesAndOpensTheChooser() throws Exception {
        VideoDetailsFragment page = openFromHome(1);
        int id = page.videos.get(1).getId();
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        APPSetting.getConfig().setLoading(APPSetting.STATE_OPEN);
        try {
            page.currentHolder.shareButton.performClick();
            // Granted before: no dialog; the ad wait comes first and nothing downloads during it.
            assertFalse(permissionDialogShown());
            assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
            assertNull(startedDownload());
            AppStart.idle(3);
        } finally {
            APPSetting.getConfig().setLoading(0);
        }
        runStartedDownload(id);
        File file = new File(PathUtils.getVideoPath(id));
        String saved = activity.getString(net.ixvera.proxy.baby.common.R.string.download_success);
        until(() -> saved.equals(title(downloadNotification())), 10);
        assertTrue(file.isFile());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.echo.vpn.free.unlimited.proxy.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/" + id + ".mp4"));
    }

    @Test
    public void aRefusedPermissionSavesNothingAndAFailedDownloadEndsWithTheFailureNotification() throws Exception {
        VideoDetailsFragment page = openFromHome(0);
        int id = page.videos.get(0).getId();
        page.currentHolder.downloadButton.performClick();
        answerPermissions(false);
        assertEquals(activity.getString(net.ixvera.proxy.baby.common.R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(startedDownload());

        // The storage refuses the download folder (a file holds its name).
        File folder = new File(PathUtils.getDownloadDir());
        assertTrue(folder.createNewFile());
        page.currentHolder.downloadButton.performClick();
        answerPermissions(true);
        AppStart.idle(1);
        runStartedDownload(id);
        String failed = activity.getString(net.ixvera.proxy.baby.common.R.string.download_fail);
        until(() -> failed.equals(title(downloadNotification())), 10);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        File file = new File(PathUtils.getVideoPath(id));
        assertFalse(file.exists());
        assertFalse(new File(file.getPath() + ".part").exists());
        AppStart.idle(2);
        assertNull(downloadNotification());
        folder.delete();
    }
}
