package unnamed;

import net.ixvera.proxy.baby.app.AppCfg;

/**
 * Opens the home page: the VPN page VpnFragment goes on top of MainActivity's stack.
 */
public class HomeRouter {

    public static void route(HomeEvent event) {
        VpnFragment home = new VpnFragment();
        // The home page is the root for the user: back on it leaves the app instead of returning
        // to the splash page below it.
        home.canGoBack = false;
        AppCfg.get().getHoldActivity().pushFragment(home);
    }
}
