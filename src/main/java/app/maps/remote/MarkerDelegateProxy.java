/*
 * Client proxy for MarkerDelegate, built by MarkerDelegateStub.asInterface for binders without a
 * local interface.
 */
package app.maps.remote;

import android.os.IBinder;

public final class MarkerDelegateProxy extends RemoteProxy implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder binder, String interfaceDescriptor, int kind) {
        super(binder, interfaceDescriptor, kind);
    }
}
