/*
 * Adapts one object, held in target, to several callback and media interfaces, with kind choosing
 * the constructor's default target and the branch taken in accept. Most methods cast target to the
 * single type they need: MediaCodec for queueing buffers, u6.i_2 for message forwarding, v0.k_2
 * for preparation, p_2 for a compare-and-set value, and ProfileInstallReceiver for install
 * results. An instance therefore only serves the methods whose cast matches what it was built
 * with, and a mismatched cast throws ClassCastException. Many of the interface methods just return
 * a fixed value or do nothing.
 */
package geocoding;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;

import androidx.profileinstaller.ProfileInstallReceiver;

import b0.s_2;

import f1.h1_2;
import f1.i1_2;
import f1.l0_2;
import f1.o1_2;

import i0.b0_2;
import i0.v0_2;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import l1.f0_2;

import l7.w_2;

import app.media.p_2;

import r0.n0_2;

import v0.q;

import x.p0_2;
import x.w0_2;
import x.x0_2;

import z4.x_2;

public final class ActionAdapter implements n4.h_2, s0.h_2, d7.f_2, h1_2, l8.d_2, y0.n_2, y2.b_2 {

    /**
     * Picks the default target in the one-argument constructor and the branch taken by accept; no
     * other method reads it.
     */
    public final int kind;

    /**
     * Untyped payload that each method casts to the type it expects; it is not final, so it can be
     * replaced after construction.
     */
    public Object target;

    /**
     * Kinds 14, 16, 19 and 21 get a fresh object of a matching type, and every other kind gets a
     * plain Object placeholder.
     */
    public ActionAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 14:
                target = new v0.d_2(5, 1.0f, false);
                break;
            case 16:
                target = new SparseArray();
                break;
            case 19:
                target = new AtomicInteger(0);
                break;
            case 21:
                // Kind 21 starts the holder at x0_2.b, which offerValue treats as empty and
                // overwrites with the first value offered.
                target = new p_2(x0_2.b);
                break;
            default:
                target = new Object();
                break;
        }
    }

    public ActionAdapter(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    /**
     * The boolean is ignored and target stays null, so any method that dereferences target throws
     * until target is assigned.
     */
    public ActionAdapter(int kind, boolean b) {
        this.kind = kind;
    }

    public static u0.b_2 buildStub(e5.d_2 request) {
        new l8.j_2(4);
        new HashMap();
        throw null;
    }

    @Override
    public long A(long first, long second) {
        return 1L;
    }

    public u0.i_2 getTrackInfo() {
        return null;
    }

    public w0_2 getCurrentValue() {
        // Needs a p_2 target, as built for kind 21; the stored value is cast to w0_2 without a
        // check.
        p_2 p2 = (p_2) target;
        return (w0_2)p2.a();
    }

    @Override
    public Object D(l8.e event, u7.c_2 continuation) {
        l8.j_2 source = (l8.j_2) target;
        Object result = source.D(new w_2(event, 1), continuation);
        // The suspension marker is passed straight up so the caller suspends too; any other result
        // means the source finished, and it is replaced by r7.g_2.a.
        if (result == v7.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return r7.g_2.a;
    }

    public u0.c_2 getState() {
        return (u0.c_2) target;
    }

    public UUID getUuid() {
        return i0.h_2.a;
    }

    public int getVersion() {
        return 1;
    }

    public u0.h_2 preacquire(b0_2 format) {
        // Each getClass call throws NullPointerException if format.b is null, so these lines only
        // act as a null check before the constant u0.h_2.a is returned.
        format.b.getClass();
        format.b.getClass();
        return u0.h_2.a;
    }

    public void onSinkError(Exception exc) {
        l0.a_2.f("MediaCodecAudioRenderer", "Audio sink error", exc);
        n0_2 renderer = (n0_2) target;
        f0_2 listener = renderer.Y0;
        Handler handler =  listener.a;
        // With no handler the error is only logged; otherwise it is posted to that handler wrapped
        // in r0.p_2 together with the listener and the exception.
        if (handler != null) {
            handler.post(new r0.p_2(listener, exc, 8));
        }
    }

    public void attachListener(s_2 value) {
        // Installs value on the holder, then runs b on every pending entry in holder.c once;
        // clearing the list afterwards keeps those entries from running again, and holder.b is
        // reset to null.
        d5.j_2 holder = (d5.j_2) this.target;
        holder.a = value;
        Iterator it = holder.c.iterator();
        while (it.hasNext()) {
            ((v4.f_2) it.next()).b();
        }
        holder.c.clear();
        holder.b = null;
    }

    public void finishPreparation() {
        v0.k_2 parent = (v0.k_2) target;
        // H counts the children still preparing; each call takes one off, and only a call that
        // leaves it at zero or below goes on to build the group list.
        int i = parent.H - 1;
        parent.H = i;
        if (i > 0) {
            return;
        }
        // All children are prepared: gather their groups into one array
        q[] children = parent.J;
        // Two passes: the first sums each child's group count so the array is sized exactly, and
        // the second copies the groups in child order, calling d() before every read of Y. For
        // children with 2 and 3 groups the array has length 5, with the first child's groups at 0
        // and 1 and the second's at 2 to 4.
        int i2 = 0;
        for (q child : children) {
            child.d();
            i2 += child.Y.a;
        }
        v0_2[] groups = new v0_2[i2];
        q[] children2 = parent.J;
        int i3 = 0;
        for (q child2 : children2) {
            child2.d();
            int i4 = child2.Y.a;
            for (int i5 = 0; i5 < i4; i5++) {
                child2.d();
                groups[i3] = child2.Y.a(i5);
                i3++;
            }
        }
        // The merged o1_2 is stored first, so the parent already holds it when parent.G.u is
        // called.
        parent.I = new o1_2(groups);
        parent.G.u(parent);
    }

    public void onReleased(l0_2 value) {
    }

    public void onSubscribed(l0_2 value) {
    }

    /**
     * Reads the current value, chooses the next one and retries from a fresh read until
     * p2.c(current, next) returns true. An empty holder (p0_2 or x0_2.b) takes k; an x.c_2 is
     * replaced only if k.a is strictly larger, so with current.a 3, a k.a of 5 stores k while a
     * k.a of 3 keeps current; an x.n0_2 is never replaced; any other type throws c3.c_2.
     */
    public void offerValue(w0_2 k) {
        p_2 p2 = (p_2) target;
        Object current;
        do {
            current = p2.a();
            w0_2 currentValue = (w0_2)current;
            Object next;
            if (current instanceof p0_2) {
                next = k;
            } else {
                if (c8.h_2.a(current, x0_2.b)) {
                    next = k;
                } else {
                    if (current instanceof x.c_2) {
                        next = k.a > currentValue.a ? k : current;
                    } else {
                        if (!(current instanceof x.n0_2)) {
                            throw new c3.c_2();
                        }
                        next = current;
                    }
                }
            }
            // Nulls are stored as a marker object
            j5.e nullMarker = m8.h_2.a_3;
            if (current == null) {
                current = nullMarker;
            }
            if (next == null) {
                next = nullMarker;
            }
        } while (!p2.c(current, next));
    }

    /**
     * Queues an encrypted sample at offset 0 of the input buffer, taking the platform CryptoInfo
     * from cryptoInfo.i.
     */
    @Override
    public void a(int index, o0.a_2 cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags);
    }

    @Override
    public long f(long first, long second) {
        return second;
    }

    @Override
    public void flush() {
    }

    @Override
    public void g() {
    }

    /**
     * Registers handler for channel str with no task queue; q is the form that takes an explicit
     * queue.
     */
    @Override
    public void h(String str, d7.d_2 handler) {
        u6.i_2 delegate = (u6.i_2) this.target;
        delegate.q(str, handler, null);
    }

    @Override
    public n7.s_2 i(d7.k_2 options) {
        u6.i_2 delegate = (u6.i_2) this.target;
        return delegate.i(options);
    }

    @Override
    public void j(String str, ByteBuffer byteBuffer, d7.e reply) {
        u6.i_2 delegate = (u6.i_2) this.target;
        delegate.j(str, byteBuffer, reply);
    }

    @Override
    public long k(long first, long second) {
        return 0L;
    }

    /**
     * period is only cast to q, which throws ClassCastException for other types; the parent
     * itself, not the child, is what gets passed to parent.G.l.
     */
    @Override
    public void l(i1_2 period) {
        q child = (q) period;
        v0.k_2 parent = (v0.k_2) this.target;
        parent.G.l(parent);
    }

    /**
     * Sends without a reply callback through the same j used by the three-argument overload.
     */
    @Override
    public void m(String str, ByteBuffer byteBuffer) {
        u6.i_2 delegate = (u6.i_2) this.target;
       delegate.j(str, byteBuffer, null);
    }

    @Override
    public long n(long first, long second) {
        return -9223372036854775807L;
    }

    /**
     * Returns target as t0.j_2 whatever value is passed.
     */
    @Override
    public t0.j_2 o(long value) {
        return (t0.j_2) target;
    }

    @Override
    public void p() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void accept(Object object, Object object2) {
        // Both branches sit in one try, so any Throwable, checked or not, leaves through rethrow
        // unchanged instead of being wrapped.
        try {
            switch (this.kind) {
                // Kind 1 sends target in a binder transaction: the interface token, then 0 for a
                // null payload, or 1 followed by the payload's parcel form.
                case 1: {
                    o4.g_2 client = (q4.c_2) object;
                    i5.c_2 callback = (i5.c_2) object2;
                    a5.a_2 service = (q4.a_2) client.q();
                    o4.l_2 payload = (o4.l_2) target;
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken(service.e);
                    int i = x4.a_2.a;
                    if (payload == null) {
                        obtain.writeInt(0);
                    } else {
                        obtain.writeInt(1);
                        payload.writeToParcel(obtain, 0);
                    }
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so transact does not wait for a reply;
                        // the finally recycles the Parcel even if transact throws, and
                        // callback.a(null) runs only after a send that did not throw.
                        service.d.transact(1, obtain,null, 1);
                    } finally {
                        obtain.recycle();
                    }
                    callback.a(null);
                    break;
                }
                // Any other kind writes the request, then hands callback to the remote side inside
                // a z4.d_2 stub written as a strong binder, and sends the parcel through binder.f;
                // unlike kind 1, callback is not completed here.
                default: {
                    i5.c_2 callback = (i5.c_2) object2;
                    o4.g_2 client = (z4.h_2) object;
                    c5.c_2 request = (c5.c_2) this.target;
                    a5.a_2 binder = (x_2) client.q();
                    z4.d_2 stub = new z4.d_2(0, callback);
                    Parcel parcel = binder.d();
                    z4.b_2.b(parcel, request);
                    parcel.writeStrongBinder(stub);
                    parcel.writeString(null);
                    binder.f(parcel, 63);
                    break;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public long t() {
        return 0L;
    }

    @Override
    public long b(long value) {
        return 0L;
    }

    @Override
    public void c(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    @Override
    public void d(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public long e(long first, long second) {
        return 0L;
    }

    @Override
    public void q(String str, d7.d_2 handler, n7.s_2 taskQueue) {
        u6.i_2 delegate = (u6.i_2) this.target;
        delegate.q(str, handler, taskQueue);
    }

    @Override
    public long y(long value) {
        return 1L;
    }

    @Override
    public boolean r() {
        return true;
    }

    /**
     * Maps the result code to its name for the log. Codes 6 to 8 are logged at error level with
     * extra cast to Throwable, other codes at debug level, and unmapped codes such as 9 log an
     * empty message; whatever the level, the code then goes to the receiver's setResultCode.
     */
    @Override
    public void s(int code, Object extra) {
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) extra);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    // Lets a checked exception pass through without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is unchecked and erased at runtime, so th is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(th), and the method
        // never returns normally.
        throw (T) th;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }
}
