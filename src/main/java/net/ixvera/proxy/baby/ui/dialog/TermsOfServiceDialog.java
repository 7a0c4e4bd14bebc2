/*
 * Shows a full-screen page with a title from a string resource, a WebView that loads the terms of
 * service, and a back button.
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.echo.vpn.free.unlimited.proxy.R;

import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.SettingBackClickListener;
import unnamed.TermsWebViewClient;

public class TermsOfServiceDialog extends BaseDialog {
    public int titleResId;

    /**
     * titleResId is a string resource id, passed on to setText(int).
     */
    public TermsOfServiceDialog(Context context, int titleResId) {
        super(context);
        this.titleResId = titleResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before the window is resized and before any findViewById, because the
        // lookups need the inflated layout.
        setContentView(R.layout.dialog_privacy_policy);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A missing view stops setup at that point; the error is printed and the dialog still
        // opens.
        try {
            TextView titleView = findViewById(com.facebook.R.id.action_bar_title);
            titleView.setText(titleResId);
            WebView webView = findViewById(com.facebook.R.id.page);
            String url = "https://sites.example/view/app-terms/";
            webView.loadUrl(url);
            webView.setWebViewClient(new TermsWebViewClient(this));
            findViewById(R.id.btn_setting_back).setOnClickListener(new SettingBackClickListener(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
