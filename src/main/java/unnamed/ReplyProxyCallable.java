/*
 * Callable that wraps the stored boundary interface in a new JavaScriptReplyProxyImpl each time
 * call runs, so repeated calls return distinct wrapper objects.
 */
package unnamed;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxyCallable implements Callable<Object> {
  public final JsReplyProxyBoundaryInterface boundaryInterface;

  public ReplyProxyCallable(JsReplyProxyBoundaryInterface boundaryInterface) {
    this.boundaryInterface = boundaryInterface;
  }

  @Override
  public Object call() {
    return new JavaScriptReplyProxyImpl(boundaryInterface);
  }
}
