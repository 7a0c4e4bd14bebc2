// Stand-in for the Hermes IPC library's triple of values (xiaofei.library:hermes), under the name
// RemoteInvocation uses: a proxy's callback, proxy id and parameter index.
package unnamed;

public class Triple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
