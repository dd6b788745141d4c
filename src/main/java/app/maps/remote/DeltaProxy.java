/*
 * Client-side DeltaService proxy; RemoteProxy holds its binder, descriptor and kind.
 */
package app.maps.remote;

import android.os.IBinder;

public final class DeltaProxy extends RemoteProxy implements DeltaService {
    public DeltaProxy(IBinder binder, String interfaceDescriptor, int kind) {
        super(binder, interfaceDescriptor, kind);
    }
}
