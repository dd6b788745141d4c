/*
 * Client-side EtaService proxy; RemoteProxy holds its binder, descriptor and kind.
 */
package app.maps.remote;

import android.os.IBinder;

public final class EtaProxy extends RemoteProxy implements EtaService {
    public EtaProxy(IBinder binder, String interfaceDescriptor, int kind) {
        super(binder, interfaceDescriptor, kind);
    }
}
