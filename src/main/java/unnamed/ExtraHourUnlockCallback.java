package unnamed;

/**
 * Result listener of UnlockHourDialog opened from an ExtraHourScreen. On an earned reward (code 1)
 * the screen closes and passes the result on to its own listener; a dismissal leaves it open.
 */
public final class ExtraHourUnlockCallback implements DialogResultListener {
    public final ExtraHourScreen screen;

    public ExtraHourUnlockCallback(ExtraHourScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(int resultCode, Object data) {
        if (resultCode != 1) {
            return;
        }
        screen.dismiss2();
        DialogResultListener listener = (DialogResultListener) screen.menuItemCache;
        if (listener != null) {
            listener.onResult(resultCode, data);
        }
    }
}
