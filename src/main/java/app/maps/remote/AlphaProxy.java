/*
 * Client-side AlphaService proxy; RemoteProxy holds its binder, descriptor and kind.
 */
package app.maps.remote;

import android.os.IBinder;

public final class AlphaProxy extends RemoteProxy implements AlphaService {
    public AlphaProxy(IBinder binder, String interfaceDescriptor, int kind) {
        super(binder, interfaceDescriptor, kind);
    }
}
