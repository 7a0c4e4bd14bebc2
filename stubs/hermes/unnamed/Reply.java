// Stand-in for the Hermes IPC library's Reply (xiaofei.library:hermes): the result of a remote call
// as it goes back to the caller.
package unnamed;

public class Reply {
    public final ParameterWrapper result;

    public Reply(ParameterWrapper result) {
        this.result = result;
    }
}
