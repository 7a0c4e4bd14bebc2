// Stand-in for the Facebook SDK's WebDialog (not served here): a dialog showing a web page. The
// companion type b and its instance o keep the names the app uses.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class WebDialog extends Dialog {
    /** The companion of WebDialog. */
    public static final class b {
        private b() {
        }
    }

    public static final b o = new b();

    public WebDialog(Context context) {
        super(context);
    }
}
