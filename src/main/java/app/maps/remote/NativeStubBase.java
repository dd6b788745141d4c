/*
 * Server-side binder base: the constructor registers the object as its own local interface under
 * the given descriptor, and asBinder returns the object itself. onTransact picks a subclass hook
 * by kind. Kinds 0 and 2 go to dispatchTransaction, which returns false unless overridden. Kind 1
 * goes to handleTransaction. Every other kind goes to handleSimpleTransaction, which takes its
 * arguments in reverse order and gets no reply parcel.
 */
package app.maps.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NativeStubBase extends Binder implements IInterface {
    /**
     * Fixed at construction; selects which dispatch hook onTransact calls.
     */
    public final int kind;

    public NativeStubBase(String interfaceDescriptor, int kind) {
        attachInterface(this, interfaceDescriptor);
        this.kind = kind;
    }

    @Override
    public final IBinder asBinder() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                return this;
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (kind) {
            case 0:
            case 2: {
                // Codes above LAST_CALL_TRANSACTION (0xFFFFFF) are framework transactions and go to
                // Binder first; user codes start from 1.
                boolean framework = code > IBinder.LAST_CALL_TRANSACTION;
                if (framework) {
                    // A framework code that Binder handles, such as an interface query, ends here;
                    // an unhandled one falls through to the hook without an interface check.
                    boolean handled = super.onTransact(code, data, reply, flags);
                    if (handled) {
                        return handled;
                    }
                } else {
                    // Throws SecurityException when the caller's interface token differs from this
                    // binder's descriptor, so the hook is never reached with a mismatched request.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTransaction(code, data, reply);
            }
            case 1: {
                boolean framework = code > IBinder.LAST_CALL_TRANSACTION;
                if (framework) {
                    boolean handled = super.onTransact(code, data, reply, flags);
                    if (handled) {
                        return handled;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransaction(code, data, reply);
            }
            default: {
                boolean framework = code > IBinder.LAST_CALL_TRANSACTION;
                if (framework) {
                    boolean handled = super.onTransact(code, data, reply, flags);
                    if (handled) {
                        return handled;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // No reply parcel is passed, so this hook cannot write a result back to the
                // caller.
                return handleSimpleTransaction(data, code);
            }
        }
    }

    /**
     * Refuses every code by default, so kinds 0 and 2 report calls as unhandled unless a subclass
     * overrides this.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

    public abstract boolean handleSimpleTransaction(Parcel data, int code);
}
