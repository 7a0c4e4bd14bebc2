// Stand-in for WorkManager's multi-process ListenableCallback (androidx.work:work-multiprocess, not
// served at the app's work-runtime 2.3.4): once the future is done, on the executor, the callback
// gets toByteArray(result) or the failure's message.
package androidx.work.multiprocess;

import android.os.RemoteException;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public abstract class ListenableCallback {

    public ListenableCallback(Executor executor, IWorkManagerImplCallback callback, ListenableFuture<?> future) {
        future.addListener(() -> {
            try {
                Object result;
                try {
                    result = future.get();
                } catch (Exception e) {
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    callback.onFailure(cause.getMessage());
                    return;
                }
                callback.onSuccess(toByteArray(result));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }, executor);
    }

    public abstract byte[] toByteArray(Object result);
}
