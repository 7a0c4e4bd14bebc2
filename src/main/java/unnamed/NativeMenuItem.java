package unnamed;

import androidx.core.internal.view.SupportMenuItem;

/**
 * A menu item with the full support-library API, which MenuItemWrapper exposes as a MenuItem.
 */
public interface NativeMenuItem extends SupportMenuItem {
}
