package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends NativeStubBase implements MarkerDelegate {
    /**
     * Returns null for a null binder, the local object when it is in-process, else a proxy with
     * kind 0.
     */
    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (local instanceof MarkerDelegate) {
            return (MarkerDelegate) local;
        }
        return new MarkerDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 0);
    }

    /**
     * Attaches with the marker descriptor, so asInterface finds this stub in-process and a proxy's
     * interface token matches it.
     */
    protected MarkerDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IMarkerDelegate", 0);
    }
}
