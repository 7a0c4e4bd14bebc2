package unnamed;

/**
 * Runs after a failed connect has been reported: the connection is stopped, the page stops
 * treating itself as connecting and shows the idle state.
 */
public class ConnectFailRunnable implements Runnable {
    public final VpnFragment controller;

    public ConnectFailRunnable(VpnFragment controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.isConnecting = false;
        controller.isWaitingForAd = false;
        if (AppDataHolder.getInstance().isConnected()) {
            AppDataHolder.getInstance().disconnect();
        }
        if (controller.isAdded() && controller.connection != null) {
            controller.showIdleUi(false);
        }
    }
}
