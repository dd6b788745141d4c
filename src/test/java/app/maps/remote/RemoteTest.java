/*
 * Tests the binder stub and proxy classes under Robolectric with in-process Binder calls. A proxy
 * builds a request parcel and transacts on a stub. Depending on the stub's kind, the call lands in
 * dispatchTransaction, handleTransaction or handleSimpleTransaction, and EchoStub answers with the
 * hook's name, the code and the int 7 that the caller wrote. The other tests check these cases:
 * the default dispatch returns false, a token mismatch raises SecurityException, an exception
 * written into the reply is rethrown by the proxy, a oneway call lets RemoteException out, and
 * asInterface returns null, the local object or a proxy.
 */
package app.maps.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteTest {
    /**
     * The descriptor that the MarkerDelegate assertions below expect, for both the local stub and
     * the proxy.
     */
    static final String MARKER = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    /** Answers each hook with the hook's name and the code and int it read. */
    static class EchoStub extends NativeStubBase implements MarkerDelegate {
        /**
         * Only handleSimpleTransaction sets this, because a oneway call has no reply parcel to
         * read the result from.
         */
        String last;

        EchoStub(String descriptor, int kind) {
            super(descriptor, kind);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            // The no-exception header goes before the string because the proxy checks the reply
            // for an exception before the caller reads the string.
            reply.writeNoException();
            reply.writeString("dispatch " + code + " " + data.readInt());
            return true;
        }

        @Override
        public boolean handleTransaction(int code, Parcel data, Parcel reply) {
            reply.writeNoException();
            reply.writeString("handle " + code + " " + data.readInt());
            return true;
        }

        @Override
        public boolean handleSimpleTransaction(Parcel data, int code) {
            last = "simple " + code + " " + data.readInt();
            return true;
        }
    }

    /**
     * Uses a null token, which matches EchoStub(null, ...) whose descriptor is also null. It
     * writes 7 after the request header, reads back the echoed string, and recycles the reply even
     * if reading throws.
     */
    private static String call(NativeStubBase stub, int code) throws RemoteException {
        RemoteProxy proxy = new AlphaProxy(stub, null, 0);
        Parcel data = proxy.newRequestParcel();
        data.writeInt(7);
        Parcel reply = proxy.transactAndRead(data, code);
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    @Test
    public void eachKindReachesItsHook() throws RemoteException {
        // Kinds 0 and 2 reach dispatchTransaction and kind 1 reaches handleTransaction; for
        // example, code 3 with 7 gives "handle 3 7".
        assertEquals("dispatch 1 7", call(new EchoStub(null, 0), 1));
        assertEquals("dispatch 2 7", call(new EchoStub(null, 2), 2));
        assertEquals("handle 3 7", call(new EchoStub(null, 1), 3));
        // A kind-5 stub called oneway through GammaProxy reaches handleSimpleTransaction, so the
        // check reads last instead of a reply.
        EchoStub simple = new EchoStub(null, 5);
        RemoteProxy proxy = new GammaProxy(simple, null, 1);
        Parcel data = proxy.newRequestParcel();
        data.writeInt(7);
        proxy.transactOneway(data, 4);
        assertEquals("simple 4 7", simple.last);
    }

    @Test
    public void defaultDispatchReportsUnhandled() throws RemoteException {
        // Only the two handler hooks are overridden, both returning true, yet transact with code 1
        // must still return false.
        AlphaStub stub = new AlphaStub() {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply) {
                return true;
            }

            @Override
            public boolean handleSimpleTransaction(Parcel data, int code) {
                return true;
            }
        };
        Parcel data = new AlphaProxy(stub, null, 0).newRequestParcel();
        Parcel reply = Parcel.obtain();
        assertFalse(stub.transact(1, data, reply, 0));
    }

    @Test(expected = SecurityException.class)
    public void wrongInterfaceTokenIsRefused() throws RemoteException {
        // The stub's descriptor is "expected" and the proxy's token is "other", so the stub
        // refuses the call with SecurityException.
        RemoteProxy proxy = new BetaProxy(new EchoStub("expected", 0), "other", 0);
        proxy.transactAndRead(proxy.newRequestParcel(), 1);
    }

    @Test
    public void exceptionWrittenByStubIsThrownByProxy() throws RemoteException {
        // Kind 1 routes to handleTransaction, which here writes an IllegalStateException into the
        // reply; transactAndReadCopy must throw it with its message "refused".
        EchoStub stub = new EchoStub(null, 1) {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply) {
                reply.writeException(new IllegalStateException("refused"));
                return true;
            }
        };
        RemoteProxy proxy = new DeltaProxy(stub, null, 2);
        try {
            proxy.transactAndReadCopy(proxy.newRequestParcel(), 1);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("refused", e.getMessage());
        }
    }

    @Test
    public void onewayLetsRemoteExceptionOut() {
        // onTransact throws RemoteException on every call, and transactOneway must let it escape
        // instead of swallowing it.
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        RemoteProxy proxy = new ZetaProxy(dead, null, 0);
        try {
            proxy.transactOneway(proxy.newRequestParcel(), 1);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof RemoteException);
        }
    }

    @Test
    public void asInterfacePicksLocalObjectOrProxy() {
        // A null binder gives null; a local stub with the MARKER descriptor is returned as itself.
        assertNull(MarkerDelegateStub.asInterface(null));
        EchoStub local = new EchoStub(MARKER, 0);
        assertSame(local, MarkerDelegateStub.asInterface(local));
        // A remote binder is reached through a proxy.
        Binder remote = new Binder();
        // A plain Binder has no local MarkerDelegate, so the result is a MarkerDelegateProxy that
        // wraps that same binder and carries MARKER as its descriptor.
        MarkerDelegate proxy = MarkerDelegateStub.asInterface(remote);
        assertTrue(proxy instanceof MarkerDelegateProxy);
        assertSame(remote, proxy.asBinder());
        assertEquals(MARKER, ((RemoteProxy) proxy).descriptor);
    }

    @Test
    public void markerStubIsFoundLocallyAndAcceptsItsProxy() throws RemoteException {
        // Both hooks return false; the test asserts only that asInterface finds the stub and that
        // the call below does not throw.
        MarkerDelegateStub stub = new MarkerDelegateStub() {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply) {
                return false;
            }

            @Override
            public boolean handleSimpleTransaction(Parcel data, int code) {
                return false;
            }
        };
        assertSame(stub, MarkerDelegateStub.asInterface(stub));
        RemoteProxy proxy = new MarkerDelegateProxy(stub, MARKER, 0);
        // The proxy's token matches the stub's descriptor, so the call is not refused.
        proxy.transactAndRead(proxy.newRequestParcel(), 1).recycle();
    }
}
