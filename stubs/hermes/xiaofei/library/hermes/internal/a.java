// Stand-in for the Hermes IPC library's internal set-up hook (xiaofei.library:hermes), under the
// name its callers use. The stand-in has nothing to set up.
package xiaofei.library.hermes.internal;

public class a {
    public static void a() {
    }
}
