/*
 * Stand-in for woyou.aidlservice.jiuiv5.ICallback (Sunmi built-in printer service AIDL, not
 * served): the result of one printer command.
 */
package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICallback extends IInterface {
    void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException;

    /** Local binder of the callback, so the service can call it back. */
    abstract class Stub extends Binder implements ICallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
