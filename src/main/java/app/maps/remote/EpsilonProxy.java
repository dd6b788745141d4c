/*
 * Client-side EpsilonService proxy; RemoteProxy holds its binder, descriptor and kind.
 */
package app.maps.remote;

import android.os.IBinder;

public final class EpsilonProxy extends RemoteProxy implements EpsilonService {
    public EpsilonProxy(IBinder binder, String interfaceDescriptor, int kind) {
        super(binder, interfaceDescriptor, kind);
    }
}
