/*
 * Drives the geocoding API from a fake Dart side. DartMessenger calls channels by name, handlers
 * act on objects held in the registrar's instance store, and every message the host sends to Dart
 * is recorded in dart.received. setUp seeds DeviceGeocoder with three addresses and creates a
 * Geocoder, a GeocodeListener and a GeographicBounds under identifiers 1, 2 and 3, which the tests
 * then pass as Refs. Addresses created on the host side get identifiers from 65536 upward, and the
 * tests check both the messages to Dart and the objects stored under those identifiers.
 */
package geocoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import binding.PluginBinding;
import bridge.ApiHandler;
import channel.BasicMessageChannel;
import dart.DartMessenger;
import dart.DartMessenger.Ref;
import device.DeviceGeocoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GeocoderApiTest {
    /**
     * These must match the 1L, 2L and 3L that setUp passes to the three constructors.
     */
    static final Ref GEOCODER = new Ref(1);
    static final Ref LISTENER = new Ref(2);
    static final Ref BOUNDS = new Ref(3);

    private final DartMessenger dart = new DartMessenger();
    private ApiRegistrar registrar;
    private Address springfield;
    private Address harbour;

    /**
     * Besides building a US-locale address, this registers it as known to DeviceGeocoder, so every
     * address made here is a candidate for the lookups.
     */
    static Address address(String line, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        DeviceGeocoder.addKnown(address);
        return address;
    }

    @Before
    public void setUp() {
        // The known addresses are static state shared across tests, so they are cleared before new
        // ones are added.
        DeviceGeocoder.reset();
        springfield = address("1 Main Street, Springfield", 10, 20);
        harbour = address("2 Harbour Road, Shelbyville", 10.5, 20.5);
        // A third address at (40, 50) that lies outside the bounds made below.
        address("3 Main Square, Capital City", 40, 50);
        registrar = new ApiRegistrar(dart, RuntimeEnvironment.getApplication());
        PluginBinding api = new PluginBinding(registrar);
        GeocodingUtils.setUp(dart, api);
        // The plug-in registers these two; the lookups need them.
        new BasicMessageChannel(dart, DartMessenger.PREFIX + "GeocodeListener.pigeon_defaultConstructor", registrar.getCodec(), null)
                .setMessageHandler(new ApiHandler(api, 23));
        new BasicMessageChannel(dart, DartMessenger.PREFIX + "GeographicBounds.pigeon_defaultConstructor", registrar.getCodec(), null)
                .setMessageHandler(new ApiHandler(api, 26));
        // A successful void call replies with a list holding only null. The null argument stands
        // for no locale.
        assertEquals(Arrays.asList((Object) null), dart.call("Geocoder.pigeon_defaultConstructor", 1L, null));
        dart.call("GeocodeListener.pigeon_defaultConstructor", 2L);
        // The bounds run from (0, 0) to (30, 30), so they contain the addresses at (10, 20) and
        // (10.5, 20.5) but not the one at (40, 50).
        dart.call("GeographicBounds.pigeon_defaultConstructor", 3L, 0.0, 0.0, 30.0, 30.0);
    }

    @Test
    public void locationLookupReachesDartThroughListenerAndReply() {
        // Asks for up to 5 results near (10.4, 20.4). The reply itself is a plain null, and the
        // results reach Dart through listener 2.
        assertEquals(Arrays.asList((Object) null), dart.call("Geocoder.getFromLocation", GEOCODER, 10.4, 20.4, 5L, LISTENER));
        // Three Address announcements come before the listener call that names them by identifier.
        // The expected order puts harbour first, which is about 0.14 degrees away, against about
        // 0.57 for springfield.
        assertEquals(Arrays.asList("Address.pigeon_newInstance [65536]", "Address.pigeon_newInstance [65537]",
                "Address.pigeon_newInstance [65538]", "GeocodeListener.onGeocode [#2, [#65536, #65537, #65538]]"), dart.received);
        assertSame(harbour, registrar.instanceStore.getInstance(65536));
        assertSame(springfield, registrar.instanceStore.getInstance(65537));
        // Addresses that Dart knows already are not announced again.
        assertEquals(List.of(List.of(new Ref(65536), new Ref(65537))),
                dart.call("Geocoder.getFromLocationPreAndroidApi33", GEOCODER, 10.4, 20.4, 2L));
        // Still only the four messages from the first call: the direct reply added nothing to
        // received.
        assertEquals(4, dart.received.size());
    }

    @Test
    public void nameLookupIsNarrowedByBounds() {
        // The first lookup has no bounds, and the second is limited to BOUNDS. "MAIN" and "main"
        // both match "Main Street" and "Main Square", so matching ignores case.
        dart.call("Geocoder.getFromLocationName", GEOCODER, "MAIN", 5L, LISTENER, null);
        dart.call("Geocoder.getFromLocationName", GEOCODER, "main", 5L, LISTENER, BOUNDS);
        // Indexes 0 and 1 hold the two Address announcements from the first lookup. The second
        // lookup finds only the already-known springfield, so it adds just its onGeocode message
        // at index 3.
        assertEquals("GeocodeListener.onGeocode [#2, [#65536, #65537]]", dart.received.get(2));
        assertEquals("GeocodeListener.onGeocode [#2, [#65536]]", dart.received.get(3));
        assertSame(springfield, registrar.instanceStore.getInstance(65536));
        assertEquals(List.of(List.of(new Ref(65536))),
                dart.call("Geocoder.getFromLocationNamePreAndroidApi33", GEOCODER, "Main", 5L, BOUNDS));
        // "square" with no bounds and a limit of 1 finds only the Capital City address, which Dart
        // already holds as 65537.
        assertEquals(List.of(List.of(new Ref(65537))),
                dart.call("Geocoder.getFromLocationNamePreAndroidApi33", GEOCODER, "square", 1L, null));
    }

    @Test
    public void badLatitudeComesBackAsErrorReply() {
        // Latitude 100 is out of range, so the reply is an error list instead of a null success.
        // The exception's simple name is in the first element and a text starting with the cause
        // and stack trace is in the third.
        List<?> reply = (List<?>) dart.call("Geocoder.getFromLocation", GEOCODER, 100.0, 0.0, 1L, LISTENER);
        assertEquals("IllegalArgumentException", reply.get(0));
        assertTrue(((String) reply.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"));
        reply = (List<?>) dart.call("Geocoder.getFromLocationPreAndroidApi33", GEOCODER, 100.0, 0.0, 1L);
        assertEquals("IllegalArgumentException", reply.get(0));
        // Neither failing call sent anything to Dart, so the listener was never told.
        assertEquals(List.of(), dart.received);
    }

    @Test
    public void listenerTellsDartOfErrors() {
        ((Geocoder.GeocodeListener) registrar.instanceStore.getInstance(2)).onError("service down");
        assertEquals(List.of("GeocodeListener.onError [#2, service down]"), dart.received);
    }

    @Test
    public void isPresent() {
        assertEquals(List.of(true), dart.call("Geocoder.isPresent"));
    }

    @Test
    public void listenerCallsAreNotSupportedBelowApi33() {
        // SDK_INT is static, so it is overwritten by reflection and restored in finally to keep
        // other tests at the real level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            // A fresh messenger and registrar are set up while the level is 32, so this
            // registration sees API 32.
            DartMessenger old = new DartMessenger();
            GeocodingUtils.setUp(old, new PluginBinding(new ApiRegistrar(old, RuntimeEnvironment.getApplication())));
            // Listener-based lookups reply with an UnsupportedOperation error that names the
            // method and API 33, with null details.
            assertEquals(Arrays.asList("UnsupportedOperation", "Geocoder.getFromLocation needs Android API 33", null),
                    old.call("Geocoder.getFromLocation", GEOCODER, 1.0, 2.0, 1L, LISTENER));
            assertEquals(Arrays.asList("UnsupportedOperation", "Geocoder.getFromLocationName needs Android API 33", null),
                    old.call("Geocoder.getFromLocationName", GEOCODER, "main", 1L, LISTENER, null));
            // The pre-API-33 variant is still registered at level 32.
            assertTrue(old.channels().contains("Geocoder.getFromLocationPreAndroidApi33"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
