package unnamed;

/**
 * Base of the dialog countdowns (the app-switch screen's timer): a CountdownTimer2.
 */
public abstract class BaseCountdownTimer extends CountdownTimer2 {

    public BaseCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
