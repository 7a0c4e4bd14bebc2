/*
 * Forwards WebViewProviderFactory calls to a boundary factory, which is the adapter's only state.
 */
package unnamed;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Adapts the boundary factory to WebViewProviderFactory. The objects it returns are wrapped by
 * BoundaryInterfaceReflectionUtil.castToSuppLibClass as the requested boundary interface.
 */
public class WebViewProviderFactoryAdapter implements WebViewProviderFactory {
    public final WebViewProviderFactoryBoundaryInterface factory;

    public WebViewProviderFactoryAdapter(@NonNull WebViewProviderFactoryBoundaryInterface delegate) {
        this.factory = delegate;
    }

    @Override
    @NonNull
    public WebViewProviderBoundaryInterface createWebView(@NonNull WebView webView) {
        // The delegate receives the WebView, and its untyped result is cast as the class comment
        // describes, so callers get a typed interface.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, this.factory.createWebView(webView));
    }

    @Override
    @NonNull
    public String[] getSupportedFeatures() {
        // Returns the delegate's feature names, with no filtering or copying in this method.
        return this.factory.getSupportedFeatures();
    }
}
