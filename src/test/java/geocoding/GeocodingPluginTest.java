/*
 * Tests the plug-in's lifecycle against a recording DartMessenger. Attaching through a
 * FlutterPluginBinding registers a fixed set of channels and posts the instance store's cleanup.
 * Detaching removes the channels, makes the registrar ignore calls to Dart and stops the store.
 * Every test starts from one two-line London address in DeviceGeocoder. The other tests create
 * instances from Dart by identifier, read Address fields back, drop or clear instances, and check
 * that an Address collected after Dart dropped it is reported back by the cleanup.
 */
package geocoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import dart.DartMessenger;
import dart.DartMessenger.Ref;
import device.DeviceGeocoder;
import plugin.FlutterPluginBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GeocodingPluginTest {
    /**
     * The exact set expected after attaching. It is compared with equals, so any extra or missing
     * channel fails the test.
     */
    static final Set<String> CHANNELS = Set.of("PigeonInternalInstanceManager.removeStrongReference",
            "PigeonInternalInstanceManager.clear", "GeographicBounds.pigeon_defaultConstructor", "Build.getSdkVersion",
            "GeocodeListener.pigeon_defaultConstructor", "Locale.pigeon_defaultConstructor",
            "Geocoder.pigeon_defaultConstructor", "Geocoder.getFromLocation", "Geocoder.getFromLocationPreAndroidApi33",
            "Geocoder.getFromLocationName", "Geocoder.getFromLocationNamePreAndroidApi33", "Geocoder.isPresent",
            "Address.getAddressLine", "Address.getMaxAddressLineIndex", "Address.getLatitude", "Address.getLongitude");

    private final DartMessenger dart = new DartMessenger();
    private final FlutterPluginBinding binding = new FlutterPluginBinding(RuntimeEnvironment.getApplication(), dart);
    private final GeocodingPlugin plugin = new GeocodingPlugin();
    private InstanceStore store;

    @Before
    public void attach() {
        DeviceGeocoder.reset();
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "10 Downing Street");
        address.setAddressLine(1, "London");
        address.setLatitude(51.5);
        address.setLongitude(-0.13);
        DeviceGeocoder.addKnown(address);
        plugin.onAttachedToEngine(binding);
        store = plugin.registrar.instanceStore;
    }

    @Test
    public void attachRegistersEveryChannelAndDetachClearsThem() {
        assertEquals(CHANNELS, dart.channels());
        // The cleanup runnable is already posted on the store's handler right after attaching.
        assertTrue(store.handler.hasCallbacks(store.cleanup));
        dart.call("GeocodeListener.pigeon_defaultConstructor", 1L);
        Geocoder.GeocodeListener listener = (Geocoder.GeocodeListener) store.getInstance(1);
        // Kept in a local because detaching clears plugin.registrar, as the last assertion shows.
        ApiRegistrar registrar = plugin.registrar;

        plugin.onDetachedFromEngine(binding);
        assertEquals(Set.of(), dart.channels());
        // The old registrar now ignores calls to Dart, which is why the listener's late onError
        // below leaves received empty.
        assertTrue(registrar.ignoreCallsToDart);
        assertTrue(store.stopped);
        assertFalse(store.handler.hasCallbacks(store.cleanup));
        listener.onError("late");
        assertEquals(List.of(), dart.received);
        // A second detach must not fail, and registrar stays null.
        plugin.onDetachedFromEngine(binding);
        assertNull(plugin.registrar);
    }

    @Test
    public void listenerIsNotSupportedBelowApi33() {
        // Detaches first so the plug-in can be attached again under API 32.
        plugin.onDetachedFromEngine(binding);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            plugin.onAttachedToEngine(binding);
            assertEquals("UnsupportedOperation", ((List<?>) dart.call("GeocodeListener.pigeon_defaultConstructor", 1L)).get(0));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void dartMakesInstancesAndReadsAnAddress() {
        assertEquals(List.of(Build.VERSION.SDK_INT), dart.call("Build.getSdkVersion"));
        // Dart builds a Locale from the tag "fr-CA" and hands it to the Geocoder by Ref. The
        // Geocoder's private mLocale field is then read to confirm it is Locale.CANADA_FRENCH.
        dart.call("Locale.pigeon_defaultConstructor", 1L, "fr-CA");
        dart.call("Geocoder.pigeon_defaultConstructor", 2L, new Ref(1));
        assertEquals(Locale.CANADA_FRENCH, ReflectionHelpers.getField(store.getInstance(2), "mLocale"));
        // Bounds 3 span latitudes 50 to 52 and longitudes -1 to 1, which contain London at (51.5,
        // -0.13). Bounds 4, from (0, 0) to (1, 1), do not contain it.
        dart.call("GeographicBounds.pigeon_defaultConstructor", 3L, 50.0, -1.0, 52.0, 1.0);
        dart.call("GeographicBounds.pigeon_defaultConstructor", 4L, 0.0, 0.0, 1.0, 1.0);
        assertEquals(new GeographicBounds(50, -1, 52, 1), store.getInstance(3));
        // With the non-matching bounds, the reply wraps an empty list.
        assertEquals(List.of(List.of()),
                dart.call("Geocoder.getFromLocationNamePreAndroidApi33", new Ref(2), "london", 1L, new Ref(4)));
        // The first element of the reply is the list of Refs, and its first Ref names the host's
        // Address.
        List<?> found = (List<?>) ((List<?>) dart.call("Geocoder.getFromLocationNamePreAndroidApi33", new Ref(2), "london", 1L, new Ref(3))).get(0);
        Ref address = (Ref) found.get(0);
        // Each getter takes the Address Ref and replies with a one-element list.
        assertEquals(List.of("London"), dart.call("Address.getAddressLine", address, 1L));
        assertEquals(List.of(1), dart.call("Address.getMaxAddressLineIndex", address));
        assertEquals(List.of(51.5), dart.call("Address.getLatitude", address));
        assertEquals(List.of(-0.13), dart.call("Address.getLongitude", address));
    }

    @Test
    public void dartDropsAndClearsInstances() {
        dart.call("Locale.pigeon_defaultConstructor", 1L, "en");
        dart.call("Geocoder.pigeon_defaultConstructor", 2L, null);
        // Dropping the Locale under 1 leaves the Geocoder under 2 in place, since that Geocoder
        // was built without it.
        assertEquals(Arrays.asList((Object) null), dart.call("PigeonInternalInstanceManager.removeStrongReference", 1L));
        assertNull(store.getInstance(1));
        assertSame(Geocoder.class, store.getInstance(2).getClass());
        // clear empties the whole store, so the Geocoder under 2 goes too.
        assertEquals(Arrays.asList((Object) null), dart.call("PigeonInternalInstanceManager.clear"));
        assertNull(store.getInstance(2));
    }

    @Test
    public void cleanupReleasesCollectedHostInstancesAndTellsDart() {
        dart.call("Geocoder.pigeon_defaultConstructor", 1L, null);
        // Makes the host create the London Address, which gets identifier 65536 and is announced
        // to Dart.
        dart.call("Geocoder.getFromLocationPreAndroidApi33", new Ref(1), 51.0, 0.0, 1L);
        // Only a weak reference is kept, so the test itself does not keep the Address alive.
        WeakReference<Object> address = new WeakReference<>(store.getInstance(65536));
        dart.call("PigeonInternalInstanceManager.removeStrongReference", 65536L);
        // Dart has dropped its strong reference, and the geocoder's known address is cleared as
        // well, so the test expects the Address to become collectable.
        DeviceGeocoder.reset();
        // System.gc is only a request, so it is tried up to 20 times, stopping once the Address is
        // gone.
        for (int i = 0; i < 20 && address.get() != null; i++) {
            System.gc();
        }
        // Advancing the main looper by three seconds lets the posted cleanup run, and the test
        // expects it to report 65536 through removeStrongReference.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("Address.pigeon_newInstance [65536]",
                "PigeonInternalInstanceManager.removeStrongReference [65536]"), dart.received);
        // After running, the cleanup is posted again, so it keeps repeating while the plug-in is
        // attached.
        assertTrue(store.handler.hasCallbacks(store.cleanup));
    }
}
