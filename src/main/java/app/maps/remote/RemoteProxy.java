/*
 * Client-side binder proxy base: it holds the remote binder, the descriptor written as each
 * request's interface token, and a kind. A caller builds a request with newRequestParcel, fills
 * it, then passes it to transactAndRead, which returns the reply, or to transactOneway, which
 * discards the reply. Both methods recycle the request, so it must not be reused afterward. The
 * kind switches here take the same path for every value.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    /**
     * Checked by the switches below; every value leads to the same behavior.
     */
    public final int kind;
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor, int kind) {
        this.kind = kind;
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                return binder;
        }
    }

    /**
     * The token written first is what the stub's enforceInterface compares against its own
     * descriptor.
     */
    public Parcel newRequestParcel() {
        switch (kind) {
            case 0: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
            case 1: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
            case 2: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
            default: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
        }
    }

    /**
     * The caller owns the returned reply and must recycle it. readException rethrows an exception
     * the remote side wrote into the reply. On a RuntimeException the reply is recycled before the
     * exception is rethrown.
     */
    public Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // Runs on every exit path, so the request is recycled whether the call succeeds or
            // throws.
            data.recycle();
        }
    }

    /**
     * Takes the same steps as transactAndRead, and the caller owns the returned reply in the same
     * way.
     */
    public Parcel transactAndReadCopy(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Waits for the reply with flags 0, checks it for a remote exception, then recycles both
     * parcels whatever the outcome.
     */
    public void transactOneway(Parcel data, int code) {
        try {
            switch (kind) {
                case 1:
                case 2:
                default: {
                    Parcel reply = Parcel.obtain();
                    try {
                        binder.transact(code, data, reply, 0);
                        reply.readException();
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                    return;
                }
                case 0: {
                    Parcel reply = Parcel.obtain();
                    try {
                        binder.transact(code, data, reply, 0);
                        reply.readException();
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                    return;
                }
            }
        } catch (RemoteException e) {
            // Rethrows the RemoteException unchecked, so this method needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
