package unnamed;

/**
 * Runs after a failed ping has been shown: the connect attempt is over, so the half-made
 * connection is stopped and the page stops treating itself as connecting.
 */
public class PingFailRunnable implements Runnable {
    public final InterstitialController controller;

    public PingFailRunnable(InterstitialController controller) {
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
