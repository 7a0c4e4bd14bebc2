// Stand-in for MMKV (com.tencent:mmkv), whose native library cannot load on the JVM that hosts
// Robolectric. The app keeps its key/values in unnamed.Preferences (SharedPreferences); only the
// called member is here.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    /** Returns the root folder of the store, as the library does. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
