package net.ixvera.proxy.baby;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.R;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.dialog.LoadingDialog;
import net.ixvera.proxy.baby.ui.plugins.TikTokView;
import net.ixvera.proxy.baby.ui.server.DownloadService;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.InterstitialAdManager;
import unnamed.PathUtils;
import unnamed.VideoAdapter;
import unnamed.VideoDetailsFragment;
import unnamed.VideoPlayerView;

/**
 * The video page opened from the home page's video strip, its videos served by VideoServer.
 * Robolectric has no decoders: ExoPlayer takes the served AAC stream, renders no track and runs
 * on its own clock, so play and pause are checked on the player and its states.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final File STORAGE = new File("target/video-storage").getAbsoluteFile();
    private MainActivity activity;

    @AfterClass
    public static void stopServer() {
        VideoServer.stop();
    }

    /** From the app's start to the home page, then a tap on the strip's video at index. */
    private VideoDetailsFragment openFromHome(int index) throws Exception {
        VideoServer.choosePort();
        // One external storage for the JVM (FileProvider keeps the roots it first saw), the public
        // Download folder under its root as on a device, and no saved videos yet.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
        File folder = new File(PathUtils.getDownloadDir());
        for (File saved : folder.isDirectory() ? folder.listFiles() : new File[0]) saved.delete();
        folder.delete();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoServer.start();
        AppStart.idle(1);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.start).performClick();
        AppStart.idle(APPSetting.getConfig().getTsSplash() / 1000 + 5);
        ((RecyclerView) activity.findViewById(R.id.video_list)).getChildAt(index).performClick();
        AppStart.idle(1);
        return (VideoDetailsFragment) activity.fragmentStack.peek();
    }

    /** Runs the main looper until the condition holds, at most the given seconds. */
    private static void until(BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("not in " + seconds + " s", condition.getAsBoolean());
    }

    /** A finger on the view from (x, y0) to (x, y1), a step each 30 ms. */
    private static void drag(View view, float x, float y0, float y1, int steps) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= steps; i++) {
            int action = i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, action, x, y0 + (y1 - y0) * i / steps, 0));
        }
    }

    private static void swipeUp(VideoDetailsFragment page) {
        View pager = page.viewPager;
        drag(pager, pager.getWidth() / 2f, pager.getHeight() * 0.85f, pager.getHeight() * 0.1f, 10);
        // The host draws no frames by itself: draw them, so the pager settles on its page.
        Canvas canvas = new Canvas(Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.getRootView().draw(canvas);
        }
        AppStart.idle(1);
    }

    /** The holder of the page at position (VideoHolder or AdHolder). */
    private static Object pageAt(VideoDetailsFragment page, int position) {
        for (int i = 0; i < page.viewPager.getChildCount(); i++) {
            Object tag = page.viewPager.getChildAt(i).getTag();
            if (position == (tag instanceof VideoAdapter.AdHolder ? ((VideoAdapter.AdHolder) tag).position
                    : ((VideoAdapter.VideoHolder) tag).position)) return tag;
        }
        return null;
    }

    /** The shared player sits in the page at position, with its video (served or preloaded copy). */
    private static void assertPlaysAt(VideoDetailsFragment page, int position) {
        assertEquals(position, page.currentIndex);
        assertEquals(((VideoAdapter.VideoHolder) pageAt(page, position)).playerContainer, page.videoView.getParent());
        String url = page.videos.get(position).getVideo();
        assertEquals(page.preloadManager.appProxy.getProxyUrl(url), page.videoView.url);
    }

    @Test
    public void stripOpensTheFeedAtTheTappedVideoAndATapPausesAndPlays() throws Exception {
        VideoDetailsFragment page = openFromHome(1);
        assertEquals(2, page.getArguments().getInt("id"));
        assertPlaysAt(page, 1);
        // A page waiting for its turn: thumbnail and spinner, no play button.
        TikTokView next = ((VideoAdapter.VideoHolder) pageAt(page, 2)).tikTokView;
        assertEquals(View.VISIBLE, next.thumbView.getVisibility() | next.loadingView.getVisibility());
        assertEquals(View.GONE, next.playButton.getVisibility());

        TikTokView view = page.currentHolder.tikTokView;
        until(() -> page.videoView.playState == VideoPlayerView.STATE_PLAYING, 20);
        assertEquals(View.GONE, view.thumbView.getVisibility() & view.loadingView.getVisibility());
        assertTrue(page.videoView.player.isPlaying());

        drag(view, 100, 100, 101, 1);
        assertEquals(View.VISIBLE, view.playButton.getVisibility());
        AppStart.idle(1);
        assertFalse(page.videoView.player.isPlaying());

        drag(view, 100, 100, 101, 1);
        until(() -> page.videoView.player.isPlaying(), 5);
        assertEquals(View.GONE, view.playButton.getVisibility());
    }

    @Test
    public void swipingWalksTheFeedThroughTheAdPageAndEveryNthVideoShowsAnInterstitial() throws Exception {
        VideoDetailsFragment page = openFromHome(0);
        AppStart.idle(2);
        // From here: one video played, no interstitial yet; one every 3 videos.
        AppCfg.get().reSetAdInterVal();
        AppCfg.get().adInterValPlus();
        InterstitialAdManager.lastInterstitialTime = 0;
        assertEquals(3, APPSetting.getConfig().getAdNativeInterval());

        swipeUp(page);
        assertPlaysAt(page, 1);
        until(() -> page.videoView.playState == VideoPlayerView.STATE_PLAYING, 20);
        swipeUp(page);
        assertPlaysAt(page, 2);
        assertEquals(0, InterstitialAdManager.lastInterstitialTime);

        // Index 3 is a native-ad page: the player leaves, the ad fills the page.
        swipeUp(page);
        assertEquals(3, page.currentIndex);
        assertNull(page.videoView.getParent());
        VideoAdapter.AdHolder ad = (VideoAdapter.AdHolder) pageAt(page, 3);
        until(() -> ad.adContainer.getChildCount() == 1, 5);
        assertTrue(ad.adContainer.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, ad.loadingView.getVisibility());

        // Closing the ad page goes on to the 4th video, which comes with an interstitial.
        ad.closeButton.performClick();
        AppStart.idle(2);
        assertPlaysAt(page, 4);
        assertTrue(InterstitialAdManager.lastInterstitialTime > 0);
        assertEquals(0, AppCfg.get().getAdInterVal());
    }

    /** Drains the activities started so far; the last permission dialog among them, or null. */
    private Intent permissionDialog() {
        Intent dialog = null;
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (PERMISSIONS.equals(started.getAction())) dialog = started;
        }
        return dialog;
    }

    /** The user answers the storage permission dialog the video page opened. */
    private void answerPermissions(boolean grant) {
        Intent dialog = permissionDialog();
        assertNotNull("no permission dialog", dialog);
        String[] names = dialog.getStringArrayExtra(NAMES);
        assertTrue(Arrays.asList(names).contains("android.permission.WRITE_EXTERNAL_STORAGE"));
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? 0 : -1);
        if (grant) shadowOf(activity.getApplication()).grantPermissions(names);
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent().putExtra(NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        AppStart.idle(0);
    }

    /** The DownloadService start asked for since the last call, or null. */
    private Intent startedDownload() {
        for (Intent started; (started = shadowOf(activity).getNextStartedService()) != null; ) {
            if (DownloadService.class.getName().equals(started.getComponent().getClassName())) return started;
        }
        return null;
    }

    /** Runs the started DownloadService as the system would, until its result notification. */
    private File download(int id, int result) throws Exception {
        Intent started = startedDownload();
        assertNotNull("no download started", started);
        assertEquals(id, started.getIntExtra("id", -1));
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        until(() -> activity.getString(result).equals(title()), 10);
        return new File(PathUtils.getVideoPath(id));
    }

    private Notification notification() {
        return shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(10000);
    }

    private String title() {
        return String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void downloadAsksForStorageThenShowsTheAdThenSavesTheVideoWithNotifications() throws Exception {
        VideoDetailsFragment page = openFromHome(0);
        assertTrue(InterstitialAdManager.hasCachedAd(""));
        long before = System.currentTimeMillis();
        page.currentHolder.downloadButton.performClick();
        assertNull(startedDownload());
        answerPermissions(true);
        // The cached interstitial shows first; the download starts when it closes.
        AppStart.idle(1);
        assertTrue(InterstitialAdManager.lastInterstitialTime >= before);
        assertEquals(activity.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
        File file = download(1, R.string.download_success);
        assertEquals(VideoServer.video().length, file.length());
        assertEquals(100, notification().extras.getInt(Notification.EXTRA_PROGRESS));
        assertTrue(file.getPath().endsWith("/Download/Echo VPN/1.mp4"));
        assertEquals("Download/Echo VPN/1.mp4", String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TEXT)));
        AppStart.idle(0);
        // DownloadEvent 10 reached the page: the toast and the media scan, no chooser for a download.
        String saved = activity.getString(R.string.download_success);
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next == null || !Intent.ACTION_CHOOSER.equals(next.getAction()));

        // Again: no dialog; the file is there, so event 10 comes at once, without a download.
        ShadowToast.reset();
        page.currentHolder.downloadButton.performClick();
        AppStart.idle(1);
        assertNull(permissionDialog());
        assertNull(startedDownload());
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWaitsOutTheLoadingDialogThenSavesAndOpensTheChooser() throws Exception {
        VideoDetailsFragment page = openFromHome(1);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        APPSetting.getConfig().setLoading(APPSetting.STATE_OPEN);
        try {
            page.currentHolder.shareButton.performClick();
            // Granted before: no dialog; the ad wait comes first and nothing downloads during it.
            assertNull(permissionDialog());
            assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
            assertNull(startedDownload());
            AppStart.idle(3);
        } finally {
            APPSetting.getConfig().setLoading(0);
        }
        assertTrue(download(2, R.string.download_success).isFile());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.echo.vpn.free.unlimited.proxy.fileprovider/download/Download/Echo%20VPN/2.mp4",
                stream.toString());
    }

    @Test
    public void aRefusedPermissionSavesNothingAndAFailedDownloadEndsWithTheFailureNotification() throws Exception {
        VideoDetailsFragment page = openFromHome(0);
        page.currentHolder.downloadButton.performClick();
        answerPermissions(false);
        assertEquals(activity.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(startedDownload());

        // The storage refuses the download folder (a file holds its name).
        File folder = new File(PathUtils.getDownloadDir());
        assertTrue(folder.createNewFile());
        page.currentHolder.downloadButton.performClick();
        answerPermissions(true);
        AppStart.idle(1);
        File file = download(1, R.string.download_fail);
        assertEquals(activity.getString(R.string.download_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        AppStart.idle(2);
        assertNull(notification());
        folder.delete();
    }
}
