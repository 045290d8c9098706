package android.hardware;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * The serial service of the landetia POS devices' system build (a device, not to be had): a plain
 * stand-in for the one call the SDK makes beyond the platform's service, reading a frame of one
 * logical device. Without that system there is no service and nothing is read.
 */
public interface ISerialManager {

    int read_data(byte[] buffer, int size, byte type) throws RemoteException;

    abstract class Stub {
        /**
         * This always returns null, even for a live binder. A generated AIDL Stub wraps any
         * non-null binder in a proxy.
         */
        public static ISerialManager asInterface(IBinder binder) {
            return null;
        }
    }
}
