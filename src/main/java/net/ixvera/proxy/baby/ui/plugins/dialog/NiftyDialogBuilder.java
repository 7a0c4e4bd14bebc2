/*
 * A dialog that shows a layout with a custom panel and a main panel, all kept in public fields for
 * callers to fill or style. The constructor inflates the layout, looks up the panels, sets the
 * content view and attaches the listeners. show() wraps the normal show with a temporary focus
 * flag change.
 */
package net.ixvera.proxy.baby.ui.plugins.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.ixvera.proxy.baby.common.R;

import unnamed.DialogAnimation;
import unnamed.DialogOutsideClickListener;
import unnamed.DialogShowListener;

public class NiftyDialogBuilder extends Dialog {
    public int duration = -1;
    public DialogAnimation animation = null;
    public boolean cancelable = true;
    public View rootView;
    public LinearLayout parentPanel;
    public FrameLayout customPanel;
    public FrameLayout mainPanel;
    public NiftyDialogBuilder(Context context, int theme) {
        super(context, theme);
        rootView = View.inflate(context, R.layout.view_dialog_effect, null);
        parentPanel = rootView.findViewById(R.id.parentPanel);
        customPanel = rootView.findViewById(R.id.customPanel);
        mainPanel = rootView.findViewById(R.id.main);

        setContentView(rootView);
        // The show listener is attached only on API 26 and above, so older devices run no show
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setOnShowListener(new DialogShowListener(this));
        }
        // Taps on the main panel go to DialogOutsideClickListener, which gets this dialog so it
        // can act on it.
        mainPanel.setOnClickListener(new DialogOutsideClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        //显示时暂不获取焦点,避免弹窗改变系统栏的显示状态
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        // The flag is cleared only after super.show(), so the window is already showing before it
        // can take focus. Without this step the dialog would stay non-focusable and receive no key
        // or text input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
