/*
 * Keeps link taps on the terms page inside the same WebView instead of handing them to another
 * app.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.ixvera.proxy.baby.ui.dialog.TermsOfServiceDialog;

/**
 * Keeps the terms page's links inside its WebView.
 */
public class TermsWebViewClient extends WebViewClient {
    public final TermsOfServiceDialog dialog;

    public TermsWebViewClient(TermsOfServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This loads the URL itself, and returning true tells WebView the navigation is already
        // handled.
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
