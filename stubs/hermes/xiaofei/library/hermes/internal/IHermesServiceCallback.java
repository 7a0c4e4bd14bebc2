// Stand-in for the Hermes IPC library's service callback interface (xiaofei.library:hermes), under
// the names its callers use: n reports proxies collected in this process (ids, parameter indices).
package xiaofei.library.hermes.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IHermesServiceCallback extends IInterface {
    void n(List ids, List indexes) throws RemoteException;
}
