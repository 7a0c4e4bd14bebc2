// Stand-in for the Hermes IPC library's builder argument of ObjectWrapper (xiaofei.library:hermes),
// under the name ParcelItem's constructor uses; that constructor reads nothing of it.
package unnamed;

public class ParcelItemBuilder {
}
