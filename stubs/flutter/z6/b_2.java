// Stand-in for the Flutter embedding's plug-in interface, which no reachable registry serves.
package z6;

/**
 * A plug-in: the engine attaches it once it starts and detaches it when it stops.
 */
public interface b_2 {
    void onAttachedToEngine(a_2 binding);

    void onDetachedFromEngine(a_2 binding);
}
