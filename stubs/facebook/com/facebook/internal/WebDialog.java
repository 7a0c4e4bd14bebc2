// Stand-in for the Facebook SDK's WebDialog (not served here): a dialog showing a web page, with
// its Kotlin companion object.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class WebDialog extends Dialog {
    /** The companion of WebDialog. */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    public WebDialog(Context context) {
        super(context);
    }
}
