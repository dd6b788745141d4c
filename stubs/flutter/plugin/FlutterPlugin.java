// Stand-in for the Flutter embedding's plug-in interface, which no reachable registry serves.
package plugin;

/**
 * A plug-in: the engine attaches it once it starts and detaches it when it stops.
 */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);
}
