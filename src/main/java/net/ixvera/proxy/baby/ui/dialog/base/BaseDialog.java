package net.ixvera.proxy.baby.ui.dialog.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import android.app.Dialog;

import com.ixvera.proxy.baby.deepnet.R;

import unnamed.DialogResultListener;

/**
 * Base of the full-screen dialogs. A subclass reports its outcome to resultListener, which the
 * opener sets before show().
 */
public class BaseDialog extends Dialog {
    public DialogResultListener resultListener;

    public BaseDialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Dismisses the dialog; a failure (for example a window already gone) is only printed.
     */
    public void closeDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
