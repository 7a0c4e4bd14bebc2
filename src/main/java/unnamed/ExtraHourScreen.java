package unnamed;

import android.app.Activity;

/**
 * A popup that offers extra connect time. ActionClickListener opens UnlockHourDialog for it, and
 * ExtraHourUnlockCallback closes it once the reward is earned.
 */
public abstract class ExtraHourScreen extends BaseNiftyDialog {
    public ExtraHourScreen(Activity activity) {
        super(activity);
    }
}
