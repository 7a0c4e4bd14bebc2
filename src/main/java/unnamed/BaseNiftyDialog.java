/*
 * Wraps a NiftyDialogBuilder as a dialog with one content view in the builder's customPanel, and
 * separately caches wrappers for menu objects. On the dialog path the Activity constructor
 * configures the builder, the subclass then calls setContentLayout, and show2 shows the dialog
 * before calling populateViews so the subclass can find and wire its views. On the menu path the
 * same Object fields are filled lazily with maps, so each native menu object gets one wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;

import androidx.collection.SimpleArrayMap;

import net.ixvera.proxy.baby.common.R;
import net.ixvera.proxy.baby.ui.plugins.dialog.NiftyDialogBuilder;

/**
 * Base for dialogs built on NiftyDialogBuilder. The Object-typed fields are reused by the menu
 * wrap helpers as SimpleArrayMap caches, so one instance must use either the dialog path or the menu
 * path, never both.
 */
public abstract class BaseNiftyDialog {
    /**
     * Cast to Activity by setContentLayout and to Context by the wrap helpers.
     */
    public Object context;

    // Holds the dialog builder, or the sub-menu cache when used by wrapSubMenu
    public Object dialogBuilder;

    // Holds the menu item cache, or the result listener in dialog subclasses
    public Object menuItemCache;

    public BaseNiftyDialog(Activity context) {
        this.context = context;

        // The dialog starts non-cancelable, also on an outside touch, with the FadeInScale
        // animation and a duration of 300.
        NiftyDialogBuilder builder = new NiftyDialogBuilder(context, R.style.dialog_untran);
        dialogBuilder = builder;
        builder.cancelable = false;
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.duration = 300;
        builder.animation = DialogAnimation.FadeInScale;
    }

    /**
     * Leaves dialogBuilder null, so the dialog methods, which cast and dereference it, need the
     * Activity constructor; the wrap helpers create their maps on first use.
     */
    public BaseNiftyDialog(Context context) {
        this.context = context;
    }

    public View findView(int id) {
        return ((NiftyDialogBuilder) dialogBuilder).customPanel.findViewById(id);
    }

    public void setContentLayout(int layoutId) {
        NiftyDialogBuilder builder = (NiftyDialogBuilder) dialogBuilder;
        Activity activity = (Activity) this.context;
        // Inflated with no parent, and older content is removed first, so findView only ever
        // searches this one view.
        View view = View.inflate(activity, layoutId, null);
        if (builder.customPanel.getChildCount() > 0) {
            builder.customPanel.removeAllViews();
        }
        builder.customPanel.addView(view);
        builder.customPanel.setVisibility(View.VISIBLE);
    }

    public void dismiss2() {
        ((NiftyDialogBuilder) dialogBuilder).dismiss();
    }

    public abstract void populateViews();

    public void show2() {
        ((NiftyDialogBuilder) dialogBuilder).show();

        // Runs after the dialog is shown, and again on every show2 call.
        populateViews();
    }

    public Window getWindow2() {
        return ((NiftyDialogBuilder) dialogBuilder).getWindow();
    }

    public void setCancelable(boolean flag) {
        NiftyDialogBuilder builder = (NiftyDialogBuilder) dialogBuilder;
        // Sets the builder's own field and the dialog flag together, as the constructor does.
        builder.cancelable = flag;
        builder.setCancelable(flag);
    }

    public SubMenu wrapSubMenu(SubMenu nativeSubMenu) {
        if (nativeSubMenu instanceof NativeSubMenu) {
            NativeSubMenu nsmi = (NativeSubMenu) nativeSubMenu;
            if (dialogBuilder == null) {
                dialogBuilder = new SimpleArrayMap<>();
            }
            // Keyed by the native instance, so the same sub-menu always yields the same wrapper;
            // arguments that are not NativeSubMenu pass through as given.
            SubMenu supportSubMenu = ((SimpleArrayMap<NativeSubMenu, SubMenu>)dialogBuilder).get(nsmi);
            if (supportSubMenu == null) {
                supportSubMenu = new SubMenuWrapper((Context) this.context, nsmi);
                ((SimpleArrayMap<NativeSubMenu, SubMenu>)dialogBuilder).put(nsmi, supportSubMenu);
            }
            return supportSubMenu;
        }
        return nativeSubMenu;
    }

    public MenuItem wrapMenuItem(MenuItem nativeMenuItem) {
        if (nativeMenuItem instanceof NativeMenuItem) {
            NativeMenuItem smi = (NativeMenuItem) nativeMenuItem;
            if (this.menuItemCache == null) {
                this.menuItemCache = new SimpleArrayMap<>();
            }
            // Same lazy map and lookup as wrapSubMenu, kept in menuItemCache instead.
            MenuItem supportMenuItem = ((SimpleArrayMap<NativeMenuItem, MenuItem>)this.menuItemCache).get(smi);
            if (supportMenuItem == null) {
                supportMenuItem = new MenuItemWrapper((Context) this.context, smi);
                ((SimpleArrayMap<NativeMenuItem, MenuItem>) this.menuItemCache).put(smi, supportMenuItem);
            }
            return supportMenuItem;
        }
        return nativeMenuItem;
    }
}
