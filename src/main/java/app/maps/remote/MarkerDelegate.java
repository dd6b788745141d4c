package app.maps.remote;

import android.os.IInterface;

/**
 * Marker binder interface for a map marker's delegate, with no methods of its own.
 */
public interface MarkerDelegate extends IInterface {
}
