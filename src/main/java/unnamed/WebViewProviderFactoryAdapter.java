package unnamed;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Adapts the boundary factory to WebViewProviderFactory. The objects it returns are wrapped by
 * ProxyFactory.createProxy as the requested boundary interface.
 */
public class WebViewProviderFactoryAdapter implements WebViewProviderFactory {
    public final WebViewProviderFactoryBoundaryInterface factory;

    public WebViewProviderFactoryAdapter(@NonNull WebViewProviderFactoryBoundaryInterface delegate) {
        this.factory = delegate;
    }

    @Override
    @NonNull
    public WebViewProviderBoundaryInterface createWebView(@NonNull WebView webView) {
        return ProxyFactory.createProxy(WebViewProviderBoundaryInterface.class, this.factory.createWebView(webView));
    }

    @Override
    @NonNull
    public DropDataContentProviderBoundaryInterface getDropDataProvider() {
        return ProxyFactory.createProxy(DropDataContentProviderBoundaryInterface.class, this.factory.getDropDataProvider());
    }

    @Override
    @NonNull
    public String[] getSupportedFeatures() {
        // The feature list passes through without wrapping.
        return this.factory.getSupportedFeatures();
    }
}
