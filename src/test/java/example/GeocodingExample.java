/*
 * Drives the plug-in from end to end under Robolectric. It seeds DeviceGeocoder with three known
 * addresses and attaches GeocodingPlugin to a binding over DartMessenger. It then calls host
 * methods by channel name: first the constructors for identifiers 1 to 4, then lookups that refer
 * to them through Ref, then reads from a returned Address. Last it detaches and prints the
 * channels that remain. Each call prints the messages Dart received while it ran, and reads back
 * both lines of every Address announced to Dart.
 */
package example;

import android.location.Address;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import dart.DartMessenger;
import dart.DartMessenger.Ref;
import device.DeviceGeocoder;
import geocoding.GeocodingPlugin;
import plugin.FlutterPluginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the engine and the Dart side of the plug-in, and prints what Dart received.
 * Run with: mvn -B test -Dtest=GeocodingExample
 */
@RunWith(RobolectricTestRunner.class)
public class GeocodingExample {
    private final DartMessenger dart = new DartMessenger();

    private static void known(String street, String city, double latitude, double longitude) {
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, street);
        address.setAddressLine(1, city);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        DeviceGeocoder.addKnown(address);
    }

    private Object call(String name, Object... args) {
        // The count taken before the call means only the messages sent during this call are
        // printed.
        int seen = dart.received.size();
        System.out.println("Dart calls " + name + " " + Arrays.asList(args));
        Object reply = dart.call(name, args);
        // The sublist is copied because the nested dart.call below can add to dart.received, which
        // would break iteration over the live subList view.
        for (String message : new ArrayList<>(dart.received.subList(seen, dart.received.size()))) {
            System.out.println("  Dart received " + message);
            if (message.startsWith("Address.pigeon_newInstance")) {
                // The identifier comes from stripping every non-digit from the message, so a
                // message that names 65536 gives 65536 as long as it holds no other digits.
                Ref address = new Ref(Long.parseLong(message.replaceAll("\\D", "")));
                System.out.println("    " + address + " reads " + dart.call("Address.getAddressLine", address, 0L)
                        + " " + dart.call("Address.getAddressLine", address, 1L));
            }
        }
        System.out.println("  reply " + reply);
        return reply;
    }

    @Test
    public void run() {
        DeviceGeocoder.reset();
        known("221B Baker Street", "London", 51.5238, -0.1586);
        known("10 Downing Street", "London", 51.5034, -0.1276);
        known("1 Princes Street", "Edinburgh", 55.9533, -3.1883);
        FlutterPluginBinding binding = new FlutterPluginBinding(RuntimeEnvironment.getApplication(), dart);
        GeocodingPlugin plugin = new GeocodingPlugin();
        plugin.onAttachedToEngine(binding);
        System.out.println("Attached; host channels: " + dart.channels());

        call("Build.getSdkVersion");
        call("Geocoder.isPresent");
        call("Locale.pigeon_defaultConstructor", 1L, "en-GB");
        // Ref(1) names the Locale made on the line before, so identifiers must be created before
        // they are referred to.
        call("Geocoder.pigeon_defaultConstructor", 2L, new Ref(1));
        call("GeocodeListener.pigeon_defaultConstructor", 3L);
        call("GeographicBounds.pigeon_defaultConstructor", 4L, 51.0, -1.0, 52.0, 1.0);
        // The lookup passes the Geocoder 2, a result limit of 2 and the listener 3.
        call("Geocoder.getFromLocation", new Ref(2), 51.51, -0.13, 2L, new Ref(3));
        call("Geocoder.getFromLocationName", new Ref(2), "street", 5L, new Ref(3), new Ref(4));
        // Null bounds select the plain getFromLocationName branch of the pre-API-33 handler.
        Object found = call("Geocoder.getFromLocationNamePreAndroidApi33", new Ref(2), "edinburgh", 1L, null);
        // The reply wraps the result list, so the first address sits at get(0).get(0), and it
        // arrives as a Ref because Address values are written as identifiers.
        Ref address = (Ref) ((List<?>) ((List<?>) found).get(0)).get(0);
        call("Address.getAddressLine", address, 0L);
        call("Address.getLatitude", address);

        plugin.onDetachedFromEngine(binding);
        System.out.println("Detached; host channels: " + dart.channels());
    }
}
