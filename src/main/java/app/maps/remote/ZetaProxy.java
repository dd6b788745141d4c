package app.maps.remote;

import android.os.IBinder;

/**
 * Binder-backed proxy for ZetaService; marshalling lives in RemoteProxy.
 */
public final class ZetaProxy extends RemoteProxy implements ZetaService {
    public ZetaProxy(IBinder binder, String interfaceDescriptor, int kind) {
        super(binder, interfaceDescriptor, kind);
    }
}
