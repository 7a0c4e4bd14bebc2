package unnamed;

import android.app.Activity;

/**
 * A popup that offers extra connect time. ActionClickListener opens UnlockHourDialog for it, and
 * ExtraHourUnlockCallback closes it once the reward is earned.
 */
public abstract class ExtraHourScreen extends BaseDialog2 {
    public ExtraHourScreen(Activity activity) {
        super(activity);
    }
}
