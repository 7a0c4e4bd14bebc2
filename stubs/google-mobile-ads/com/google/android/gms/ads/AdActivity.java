// Stand-in for com.google.android.gms.ads.AdActivity of the Google Mobile Ads SDK: the activity the
// SDK shows full-screen ads in. The app only tests for it (instanceof); the stand-in ads open no
// activity.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
