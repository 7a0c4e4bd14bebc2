package unnamed;

import android.app.Activity;

/**
 * A BaseNiftyDialog popup menu; ActionClickListener (kind 2) closes it and reports 0 to the listener
 * in menuItemCache.
 */
public abstract class MenuPopup extends BaseNiftyDialog {
    public MenuPopup(Activity activity) {
        super(activity);
    }
}
