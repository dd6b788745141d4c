package geocoding;

import android.os.Build;

import j7.l0_2;

import java.util.Objects;

import n7.s_2;

import p0.w_2;

/**
 * Registers pigeon channel handlers on attach and clears them on detach.
 */
public final class GeocodingPlugin implements z6.b_2 {

    public ApiRegistrar registrar;

    @Override
    public final void onDetachedFromEngine(z6.a_2 binding) {
        ApiRegistrar current = this.registrar;
        if (current != null) {
            current.a = true;
            r7.e codec = CodecHolder.b;
            d7.f_2 messenger = (d7.f_2) current.b;
            e5.d_2.S(messenger, null);
            w4.f_2.P(messenger, null);
            l0_2 boundsCodec = new l0_2(7);
            new c7.o(messenger, "dev.flutter.pigeon.geocoding_android.GeographicBounds.pigeon_defaultConstructor", boundsCodec, null)
                    .w(null);
            l0_2 buildCodec = new l0_2(7);
            new c7.o(messenger, "dev.flutter.pigeon.geocoding_android.Build.getSdkVersion", buildCodec, null).w(null);
            l0_2 listenerCodec = new l0_2(7);
            if (Build.VERSION.SDK_INT >= 33) {
                new c7.o(messenger, "dev.flutter.pigeon.geocoding_android.GeocodeListener.pigeon_defaultConstructor", listenerCodec,
                        null).w(null);
            } else {
                new c7.o(messenger, "dev.flutter.pigeon.geocoding_android.GeocodeListener.pigeon_defaultConstructor", listenerCodec,
                        null).w(null);
            }
            f.a_2.l(messenger, null);
            a.a_2.W(messenger, null);
            ApiRegistrar latest = this.registrar;
            InstanceStore store = (InstanceStore) latest.c;
            // Stop the pending cleanup callback
            store.g.removeCallbacks(store.h);
            store.j = true;
            // Cleared last, so a second detach finds null and does nothing.
            this.registrar = null;
        }
    }

    @Override
    public final void onAttachedToEngine(z6.a_2 binding) {
        d7.f_2 messenger;
        // Fails at once if the binding lacks a messenger or a.
        ApiRegistrar created = new ApiRegistrar(Objects.requireNonNull(messenger = binding.c), Objects.requireNonNull(binding.a));
        registrar = created;
        r7.e codec = CodecHolder.b;
        e5.d_2.S(messenger, (InstanceStore) created.c);
        w4.f_2.P(messenger, new q3.a_2(created));
        q3.a_2 boundsApi = new q3.a_2(created);
        d7.l_2 boundsCodec = created.a();
        new c7.o(messenger, "dev.flutter.pigeon.geocoding_android.GeographicBounds.pigeon_defaultConstructor", boundsCodec, null)
                .w(new a6.c_2(26, boundsApi));
        s_2 buildApi = new s_2(3);
        d7.l_2 buildCodec = created.a();
        new c7.o(messenger, "dev.flutter.pigeon.geocoding_android.Build.getSdkVersion", buildCodec, null).w(new w_2(1, buildApi));
        q3.a_2 listenerApi = new q3.a_2(created);
        d7.l_2 listenerCodec = created.a();
        // The listener constructor is only supported from API 33 on
        if (Build.VERSION.SDK_INT >= 33) {
            new c7.o(messenger, "dev.flutter.pigeon.geocoding_android.GeocodeListener.pigeon_defaultConstructor", listenerCodec, null)
                    .w(new a6.c_2(23, listenerApi));
        } else {
            new c7.o(messenger, "dev.flutter.pigeon.geocoding_android.GeocodeListener.pigeon_defaultConstructor", listenerCodec, null)
                    .w(new w_2(4));
        }
        f.a_2.l(messenger, new q3.a_2(created));
        a.a_2.W(messenger, new q3.a_2(created));
    }
}
