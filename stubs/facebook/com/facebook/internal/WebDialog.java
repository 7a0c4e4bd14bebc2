// Stand-in for the Facebook SDK's WebDialog (not served here): a dialog showing a web page.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class WebDialog extends Dialog {
    public WebDialog(Context context) {
        super(context);
    }
}
