// Stand-in for the Hermes IPC library's service callback interface (xiaofei.library:hermes):
// callback runs a call that a callee made on a proxy of one of the caller's objects (proxy id,
// parameter index, method id, arguments) and returns its result; gc reports proxies collected in
// this process (ids, parameter indices).
package xiaofei.library.hermes.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IHermesServiceCallback extends IInterface {
    Object callback(long proxyId, int index, String methodId, Object[] args) throws RemoteException;

    void gc(List ids, List indexes) throws RemoteException;
}
