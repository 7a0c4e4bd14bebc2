package unnamed;

import android.os.CountDownTimer;

/**
 * A countdown on the main looper: onTick every interval until the time has passed, then onFinish.
 * start() and cancel() are those of android.os.CountDownTimer; a time of zero or less finishes at
 * once inside start().
 */
public abstract class CountdownTimer2 extends CountDownTimer {

    public CountdownTimer2(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public abstract void onTick(long millisUntilFinished);

    @Override
    public abstract void onFinish();
}
