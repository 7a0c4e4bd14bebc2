package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

/**
 * Exposes a NativeMenuItem as a framework MenuItem.
 */
public class MenuItemWrapper extends MenuItemWrapperICS {
    public MenuItemWrapper(Context context, NativeMenuItem item) {
        super(context, item);
    }
}
