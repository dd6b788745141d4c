package app.maps.remote;

import android.os.IBinder;

/**
 * Binder-backed proxy for ThetaService; marshalling lives in RemoteProxy.
 */
public final class ThetaProxy extends RemoteProxy implements ThetaService {
    public ThetaProxy(IBinder binder, String interfaceDescriptor, int kind) {
        super(binder, interfaceDescriptor, kind);
    }
}
