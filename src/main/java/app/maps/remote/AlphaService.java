/*
 * Binder interface type that declares nothing beyond what the platform IInterface requires.
 */
package app.maps.remote;

import android.os.IInterface;

public interface AlphaService extends IInterface {
}
