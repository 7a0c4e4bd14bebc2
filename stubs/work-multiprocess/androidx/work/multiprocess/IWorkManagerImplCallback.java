// Stand-in for WorkManager's multi-process callback interface (androidx.work:work-multiprocess, not
// served at the app's work-runtime 2.3.4): the answer of a remote WorkManager call.
package androidx.work.multiprocess;

import android.os.IInterface;
import android.os.RemoteException;

public interface IWorkManagerImplCallback extends IInterface {
    void onSuccess(byte[] response) throws RemoteException;

    void onFailure(String error) throws RemoteException;
}
