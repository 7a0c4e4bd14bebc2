package unnamed;

/**
 * Runs after a failed ping has been shown: the connect attempt is over, so the half-made
 * connection is stopped and the page stops treating itself as connecting.
 */
public class PingFailRunnable implements Runnable {
    public final VpnFragment controller;

    public PingFailRunnable(VpnFragment controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.isConnecting = false;
        if (AppDataHolder.getInstance().isConnected()) {
            AppDataHolder.getInstance().disconnect();
        }
    }
}
