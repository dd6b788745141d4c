/*
 * Client-side BetaService proxy; RemoteProxy holds its binder, descriptor and kind.
 */
package app.maps.remote;

import android.os.IBinder;

public final class BetaProxy extends RemoteProxy implements BetaService {
    public BetaProxy(IBinder binder, String interfaceDescriptor, int kind) {
        super(binder, interfaceDescriptor, kind);
    }
}
