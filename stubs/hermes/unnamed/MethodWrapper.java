// Stand-in for the Hermes IPC library's MethodWrapper (xiaofei.library:hermes): names the method a
// remote call is for. A constructor call reads nothing of it.
package unnamed;

public class MethodWrapper extends BaseWrapper {
}
