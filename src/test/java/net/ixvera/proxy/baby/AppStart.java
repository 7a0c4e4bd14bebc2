package net.ixvera.proxy.baby;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.VideoDetailsFragment;

/**
 * Starts the app on Robolectric as a user does: the manifest's Application, then the launcher
 * activity. Prints the top page's visible texts and draws it to target/screen-NAME.png.
 * mvn -B test -Dtest=AppStart                 the first screen (splash)
 * mvn -B test -Dtest=AppStart -Dscreen=home   ticks the terms box, taps start, waits for home
 * mvn -B test -Dtest=AppStart -Dscreen=unticked   taps start with the box unticked: the toast
 * mvn -B test -Dtest=AppStart -Dscreen=connected   home page, a tap on connect (the permission
 *                                              granted, a local server as the VPN server): the
 *                                              connecting state, then the connected result
 * mvn -B test -Dtest=AppStart -Dscreen=disconnected   the same, then back and a second tap
 * mvn -B test -Dtest=AppStart -Dscreen=switch  home page, then the home key and back: the app-switch
 *                                              screen, then its interstitial
 * mvn -B test -Dtest=AppStart -Dscreen=hub    home, then its "more": the home hub
 * mvn -B test -Dtest=AppStart -Dscreen=video   home, then the strip's first video (local server)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "splash");
        if (screen.equals("switch")) startupProvider();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle(1);
        VpnHost host = screen.endsWith("connected") ? new VpnHost() : null;
        if (screen.equals("home") || screen.equals("switch") || screen.equals("hub") || screen.equals("video") || host != null) {
            if (screen.equals("video")) {
                VideoServer.choosePort();
                VideoServer.start();
            }
            ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
            activity.findViewById(R.id.start).performClick();
            idle(15);
            if (screen.equals("video")) {
                ((RecyclerView) activity.findViewById(R.id.video_list)).getChildAt(0).performClick();
                idle(5);
                VideoDetailsFragment page = (VideoDetailsFragment) activity.fragmentStack.peek();
                System.out.println("== playing " + page.videoView.url + ": " + page.videoView.isPlaying());
                page.currentHolder.tikTokView.performClick();
                System.out.println("== after a tap, playing: " + page.videoView.isPlaying());
                VideoServer.stop();
                // Lays the page out at the picture's size; a zero drag places the pages for it.
                View root = activity.getWindow().getDecorView();
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 720, 1280);
                page.viewPager.beginFakeDrag();
                page.viewPager.fakeDragBy(0);
                page.viewPager.endFakeDrag();
            }
            if (screen.equals("hub")) {
                activity.findViewById(R.id.more).performClick();
                idle(1);
            }
        } else if (screen.equals("unticked")) {
            activity.findViewById(R.id.start).performClick();
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (screen.equals("switch")) {
            idle(3);
            leaveAndReturn(controller);
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("== app-switch screen: " + dialog.getClass().getSimpleName() + " showing " + dialog.isShowing());
            idle(5);
            System.out.println("== after its countdown: showing " + dialog.isShowing());
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.tag.equals("Analytics") && item.msg.startsWith("ad_inter")) System.out.println("  ad: " + item.msg);
            }
        }
        if (host != null) {
            activity.findViewById(R.id.conn_center_layout).performClick();
            VpnHost.grantVpnPermission(activity);
            System.out.println("== after the tap: " + ((TextView) activity.findViewById(R.id.conn_message)).getText());
            host.settle(10);
            if (screen.equals("disconnected")) {
                ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
                host.settle(1);
                activity.findViewById(R.id.conn_center_layout).performClick();
                host.settle(10);
            }
            Dialog result = ShadowDialog.getLatestDialog();
            StringBuilder texts = new StringBuilder();
            collect(result.getWindow().getDecorView(), texts);
            System.out.print("== result screen:\n" + texts);
            host.settle(2);
            System.out.println("== 2 s later, its timer: " + ((TextView) result.findViewById(R.id.timer)).getText());
            host.stop();
        }
        show(activity, screen);
    }

    /**
     * Android creates the manifest's providers before the activity; Robolectric doesn't. The
     * startup provider attaches ProcessLifecycleOwner, which tells the app it left or came back.
     */
    public static void startupProvider() {
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** The home key (its broadcast, the activity stopped), then the app brought back. */
    public static void leaveAndReturn(ActivityController<MainActivity> controller) {
        controller.get().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        controller.pause().stop();
        idle(1);
        controller.restart().resume();
        idle(0);
    }

    /**
     * Runs the main looper on for the given seconds of clock time, giving background threads (the
     * io scheduler's start-up checks) a moment of real time at each step.
     */
    public static void idle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    public static void show(MainActivity activity, String name) throws Exception {
        Fragment top = activity.fragmentStack.peek();
        System.out.println("== screen " + name + ": " + top.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.print(texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + file.getAbsolutePath());
    }

    /** The texts of the shown TextViews (buttons and check boxes included), one a line. */
    public static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
