/*
 * Shows a full-screen dialog with no title, no dimming and a transparent background that back
 * presses and outside touches cannot cancel, so the activity behind stays visible while the dialog
 * covers it.
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import net.ixvera.proxy.baby.common.R;

public class AdMaskDialog extends Dialog {
    public final Activity activity;

    public AdMaskDialog(@NonNull Activity activity) {
        super(activity, R.style.dialogStyle2);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView(), or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.echo.vpn.free.unlimited.proxy.R.layout.dialog_mask);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A dim amount of 0 and the transparent background together leave only the mask's own
        // layout visible.
        getWindow().setDimAmount(0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
