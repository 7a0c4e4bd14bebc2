/*
 * These tests run the server list the way a user meets it, starting from the home page with
 * consent already stored. home() launches MainActivity and idles past the splash, openList() taps
 * the node selector and lays out the list in the dialog, and the tests tap rows, then let VpnHost
 * settle the connection. Picked profiles are checked through the profile database, DataStore and
 * the name shown on the home page. Locked servers open an offer dialog first, and are picked only
 * after its reward has unlocked them.
 */
package net.ixvera.proxy.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrafen.browser.github.database.PrivateDatabase;
import com.calrafen.browser.github.database.Profile;
import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.ui.MainActivity;
import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.AppDataHolder;
import unnamed.DataStore;
import unnamed.InterstitialAdManager;
import unnamed.Preferences;

/**
 * Jobs 6 and 18: the server list from the home page, and the profiles it picks from. The picked
 * profile outlives a test (its database is static), so the tests run in name order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServerListTest {
    /**
     * A new host is made before each test and stopped after it.
     */
    private VpnHost host;

    @Before
    public void setUp() throws Exception {
        host = new VpnHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    private MainActivity home() {
        // With consent stored, the splash skips its start button and counts down at once, and the
        // idle lets it reach the home page.
        Preferences.putBoolean("start_clicked", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.idle(10);
        return activity;
    }

    private RecyclerView openList(MainActivity activity) {
        activity.findViewById(R.id.node_selector).performClick();
        AppStart.idle(1);
        // The node selector opens a ProxyNodeDialog, which the assertion requires to be the latest
        // dialog and showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProxyNodeDialog && dialog.isShowing());
        return layOut(dialog.findViewById(R.id.profile_list));
    }

    /**
     * getChildAt gives rows only after a layout pass, so the list is measured and laid out at an
     * exact 720 by 1280 before rows are tapped, and again after the adapter changes.
     */
    static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void theShippedServersAreProfileRowsInListOrder() {
        home();
        List<Profile> profiles = PrivateDatabase.profileDao().getAllOrdered();
        // Two servers are shipped, and getAllOrdered gives New York first and Los Angeles second.
        assertEquals(2, profiles.size());
        assertEquals("us-ny.node.example", profiles.get(0).getHost());
        assertEquals("United States - Los Angeles", profiles.get(1).getCountryName());
        assertEquals(profiles.get(1).getId(), PrivateDatabase.profileDao().getById(profiles.get(1).getId()).getId());
    }

    @Test
    public void theListShowsTheFirstGroupOpenAndAGroupTapFoldsIt() {
        RecyclerView list = openList(home());
        // The group row and its two servers.
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.parent_container).performClick();
        // The list is laid out again after folding so that child 0 is a current row before it is
        // tapped again.
        layOut(list);
        // Folding leaves only the group row, so the count drops from 3 to 1; a second tap restores
        // it to 3.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.parent_container).performClick();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aPickedServerIsShownConnectedWithAndKeptAfterARestart() throws Exception {
        MainActivity activity = home();
        RecyclerView list = openList(activity);
        // Child 1 is the first server row, New York, since child 0 is the group row.
        list.getChildAt(1).findViewById(R.id.checker_child).performClick();
        host.settle(5);
        assertTrue(AppDataHolder.getInstance().isConnected());
        Profile newYork = PrivateDatabase.profileDao().getAllOrdered().get(0);
        assertEquals(newYork.getId(), DataStore.instance.getProfileId());
        assertEquals("United States - New York", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());
        // Picking a server by hand leaves the "smart:clicked" preference false.
        assertFalse(Preferences.getBoolean("smart:clicked", true));

        // A second launch reads the kept profile id and shows the same name.
        MainActivity again = home();
        assertEquals(newYork.getId(), DataStore.instance.getProfileId());
        assertEquals("United States - New York", ((TextView) again.findViewById(R.id.profile_name)).getText().toString());
    }

    @Test
    public void aServerBehindAnAdIsPickedOnlyAfterTheRewardAndSmartReconnects() throws Exception {
        MainActivity activity = home();
        RecyclerView list = openList(activity);
        Dialog nodes = ShadowDialog.getLatestDialog();
        // Child 2 is Los Angeles, which is locked, so tapping it opens an offer dialog instead of
        // picking it.
        list.getChildAt(2).findViewById(R.id.checker_child).performClick();
        AppStart.idle(1);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer != nodes && offer.isShowing());
        long losAngeles = PrivateDatabase.profileDao().getAllOrdered().get(1).getId();
        // Until the reward arrives, the stored profile id is not Los Angeles.
        assertTrue(losAngeles != DataStore.instance.getProfileId());
        offer.findViewById(R.id.confirm).performClick();
        host.settle(3);
        assertTrue(Preferences.isUnlocked("United States - Los Angeles"));
        // After the unlock, the same row is tapped on a fresh layout, and this time it picks the
        // server.
        layOut(list).getChildAt(2).findViewById(R.id.checker_child).performClick();
        host.settle(5);
        assertEquals(losAngeles, DataStore.instance.getProfileId());

        // "Smart" reconnects through the smart connect, which reaches the first server.
        nodes.findViewById(R.id.checker).performClick();
        assertTrue(Preferences.getBoolean("smart:clicked", false));
        host.settle(5);
        assertTrue(AppDataHolder.getInstance().isConnected());
        assertEquals(PrivateDatabase.profileDao().getAllOrdered().get(0).getId(), DataStore.instance.getProfileId());
    }

    @Test
    public void afterAConnectAndItsAdWatchVideoLoadsTheRewardedAdAndUnlocksTheServer() throws Exception {
        MainActivity activity = home();
        // A connect from the home page's centre is followed by the VPN permission grant; the ad
        // then shown is closed with its back button.
        activity.findViewById(R.id.conn_center_layout).performClick();
        VpnHost.grantVpnPermission(activity);
        host.settle(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
        host.settle(1);
        // The connect ad took the loaded rewarded slot.
        assertFalse(InterstitialAdManager.hasPendingAd(""));
        RecyclerView list = openList(activity);
        list.getChildAt(2).findViewById(R.id.checker_child).performClick();
        AppStart.idle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The longer settle lets the new rewarded ad load and finish before the unlock is checked.
        host.settle(12);
        assertTrue(Preferences.isUnlocked("United States - Los Angeles"));
        layOut(list).getChildAt(2).findViewById(R.id.checker_child).performClick();
        host.settle(5);
        assertEquals(PrivateDatabase.profileDao().getAllOrdered().get(1).getId(), DataStore.instance.getProfileId());
        assertTrue(AppDataHolder.getInstance().isConnected());
    }
}
