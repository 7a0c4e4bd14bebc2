/*
 * ToastRunnable adds a view to the activity's window manager. The test reads the window list
 * through the Robolectric shadow, checks that the message text is shown, and checks that the
 * window goes away after its time or on a tap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.proxy.baby.deepnet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/** The floating toast window: shown over the activity, closed by its timer or a tap. */
@RunWith(RobolectricTestRunner.class)
public class ToastPieceTest {

    private static List<View> windows(Activity activity) {
        // The shadow lists views added through this window manager, including floating windows
        // outside the activity's layout.
        ShadowWindowManagerImpl manager = Shadow.extract(activity.getWindowManager());
        return manager.getViews();
    }

    @Test
    public void theToastShowsItsMessageAndClosesAfterItsTimeOrOnATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A baseline count, because the activity's own window may already be listed.
        int before = windows(activity).size();

        new ToastRunnable(activity, 2000, R.drawable.ic_checkbox_selected, "Saved").run();
        List<View> shown = windows(activity);
        assertEquals(before + 1, shown.size());
        ViewGroup toast = (ViewGroup) shown.get(shown.size() - 1);
        assertEquals("Saved", ((TextView) toast.findViewById(R.id.message)).getText().toString());
        // Advancing 2100 ms passes the 2000 ms duration, so the timer removes the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(windows(activity).contains(toast));

        new ToastRunnable(activity, 0, R.drawable.ic_checkbox_selected, "Tap me").run();
        ViewGroup tapped = (ViewGroup) windows(activity).get(windows(activity).size() - 1);
        // The clock does not move here, so only the tap can remove the window, bringing the count
        // back to the baseline.
        tapped.findViewById(R.id.message).performClick();
        assertFalse(windows(activity).contains(tapped));
        assertTrue(windows(activity).size() == before);
    }
}
