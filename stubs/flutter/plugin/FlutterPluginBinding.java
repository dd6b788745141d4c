// Stand-in for the binding that the Flutter engine hands a plug-in, which no reachable registry serves.
package plugin;

import android.content.Context;

import messenger.BinaryMessenger;

/**
 * What the engine hands a plug-in: the application Context and the messenger.
 */
public final class FlutterPluginBinding {
    public final Context applicationContext;
    public final BinaryMessenger binaryMessenger;

    public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }
}
