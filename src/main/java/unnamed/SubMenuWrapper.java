/*
 * Adapts a NativeSubMenu to the framework SubMenu interface. MenuWrapperICS gets the same object
 * and handles the plain Menu methods. The header, icon and item methods here pass to the kept
 * subMenu and return this wrapper, so chained calls stay on the framework-facing object.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuWrapperICS;

/**
 * Exposes a NativeSubMenu as a framework SubMenu. The header calls go to the wrapped sub-menu;
 * the item calls go through the menu wrapper.
 */
public class SubMenuWrapper extends MenuWrapperICS implements SubMenu {
    /**
     * The same object given to the superclass, kept with its own type so sub-menu-only calls can
     * reach it.
     */
    public final NativeSubMenu subMenu;

    public SubMenuWrapper(Context context, NativeSubMenu subMenu) {
        super(context, subMenu);
        this.subMenu = subMenu;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        subMenu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        subMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        subMenu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        subMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        subMenu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        subMenu.clearHeader();
    }

    /**
     * Sets the icon of the item that opens this sub-menu, as SubMenu.setIcon specifies.
     */
    @Override
    public SubMenu setIcon(int iconRes) {
        subMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        subMenu.setIcon(icon);
        return this;
    }

    /**
     * Returns the wrapped sub-menu's item directly; this method puts no adapter around it.
     */
    @Override
    public MenuItem getItem() {
        return subMenu.getItem();
    }
}
