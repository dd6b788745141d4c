// Stand-in for the binding that the Flutter engine hands a plug-in, which no reachable registry serves.
package z6;

import android.content.Context;

import messenger.BinaryMessenger;

/**
 * What the engine hands a plug-in: a is the application Context, c the messenger.
 */
public final class a_2 {
    public final Context a;
    public final BinaryMessenger c;

    public a_2(Context a, BinaryMessenger c) {
        this.a = a;
        this.c = c;
    }
}
