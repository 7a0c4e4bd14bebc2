/*
 * A callback for the multiprocess WorkManager that turns the future's SUCCESS operation state into
 * bytes for the remote caller. The state is cast but carries nothing into the reply.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.work.Operation;
import androidx.work.multiprocess.IWorkManagerImplCallback;
import androidx.work.multiprocess.RemoteWorkManagerImpl;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public class RemoteWorkResultSerializer extends androidx.work.multiprocess.ListenableCallback {
    public RemoteWorkResultSerializer(
            RemoteWorkManagerImpl remoteWorkManagerImpl,
            Executor executor,
            IWorkManagerImplCallback callback,
            ListenableFuture<Operation.State.SUCCESS> future) {
        super(executor, callback, future);
    }

    @Override // androidx.work.multiprocess.ListenableCallback
    @NonNull
    public byte[] toByteArray(@NonNull Object result) {
        // the cast only checks the result type; its content is not sent
        Operation.State.SUCCESS success = (Operation.State.SUCCESS) result;
        // The same static array is returned for every result, so serializing allocates nothing per
        // call.
        return RemoteWorkManagerImpl.sEMPTY;
    }
}
