// Stand-in for the Hermes IPC library's holder of the application context (xiaofei.library:hermes),
// under the name its callers use. Hermes.init sets it.
package xiaofei.library.hermes;

import android.content.Context;

public class a {
    public static Context b;
}
