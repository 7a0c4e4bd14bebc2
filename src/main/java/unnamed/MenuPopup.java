package unnamed;

import android.app.Activity;

/**
 * A BaseDialog2 popup menu; ActionClickListener (kind 2) closes it and reports 0 to the listener
 * in menuItemCache.
 */
public abstract class MenuPopup extends BaseDialog2 {
    public MenuPopup(Activity activity) {
        super(activity);
    }
}
