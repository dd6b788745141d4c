/*
 * Runs three library pieces in one Robolectric test and prints what they give instead of
 * asserting. The first piece is an anonymous EtaStub that answers a request parcel built through
 * an EtaProxy. The second is MarkerDelegateStub.asInterface, applied to null and then to that
 * stub. The third is CallbackDispatcher, which invokes one Visitor for a Subject and for an Event.
 */
package example;

import android.os.Parcel;
import android.os.RemoteException;

import app.callback.CallbackDispatcher;
import app.callback.Subject;
import app.maps.remote.EtaProxy;
import app.maps.remote.EtaStub;
import app.maps.remote.MarkerDelegateStub;
import app.maps.remote.RemoteProxy;
import core.Event;
import core.Visitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Shows the library parts: a stub answering a proxy's call, asInterface, and a CallbackDispatcher
 * calling a visitor. Run with: mvn -B test -Dtest=RemoteExample
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteExample {
    @Test
    public void run() throws RemoteException {
        // Only dispatchTransaction writes a reply: first the no-exception header, then a greeting
        // built from the request's string and the code. For the "proxy" request sent with code 1,
        // that greeting is "Hello, proxy (code 1)".
        EtaStub stub = new EtaStub() {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
                reply.writeNoException();
                reply.writeString("Hello, " + data.readString() + " (code " + code + ")");
                return true;
            }

            // These two hooks handle nothing and just return false.
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply) {
                return false;
            }

            @Override
            public boolean handleSimpleTransaction(Parcel data, int code) {
                return false;
            }
        };
        RemoteProxy proxy = new EtaProxy(stub, null, 0);
        Parcel data = proxy.newRequestParcel();
        data.writeString("proxy");
        Parcel reply = proxy.transactAndRead(data, 1);
        System.out.println("stub answered: " + reply.readString());
        // The reply parcel goes back to the pool here, so it must not be read after this line.
        reply.recycle();

        // Neither result is asserted: the first line prints whatever asInterface gives for null,
        // the second the simple class name of what it gives for the stub.
        System.out.println("asInterface(null): " + MarkerDelegateStub.asInterface(null));
        System.out.println("asInterface(stub): " + MarkerDelegateStub.asInterface(stub).getClass().getSimpleName());

        Visitor visitor = new Visitor() {
            @Override
            public void visitIndex(int index) {
                System.out.println("visitor: visitIndex(" + index + ")");
            }

            @Override
            public void visitEvent(Event event, int index) {
                System.out.println("visitor: visitEvent(" + event.getClass().getSimpleName() + ", " + index + ")");
            }
        };
        // The two dispatchers differ in their first two arguments and in the object they carry, a
        // Subject and then an Event. The printed lines show which Visitor method each one called.
        new CallbackDispatcher(1, 0, new Subject()).invoke(visitor);
        new CallbackDispatcher(2, 1, new Event()).invoke(visitor);
    }
}
