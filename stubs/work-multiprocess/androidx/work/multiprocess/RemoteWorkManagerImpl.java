// Stand-in for WorkManager's multi-process service side (androidx.work:work-multiprocess, not served
// at the app's work-runtime 2.3.4): sEMPTY is the empty answer.
package androidx.work.multiprocess;

public class RemoteWorkManagerImpl {
    public static final byte[] sEMPTY = new byte[0];
}
