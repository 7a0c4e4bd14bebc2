package unnamed;

import androidx.core.internal.view.SupportSubMenu;

/**
 * A sub-menu with the full support-library API, which SubMenuWrapper exposes as a SubMenu.
 */
public interface NativeSubMenu extends SupportSubMenu {
}
