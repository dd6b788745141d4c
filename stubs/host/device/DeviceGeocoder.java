// Stand-in for the device's geocoding service, which Robolectric does not have: a Robolectric
// shadow of android.location.Geocoder, switched on in robolectric.properties, answering from a
// small list of known addresses that a caller fills.
package device;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class DeviceGeocoder {
    private static final List<Address> KNOWN = new ArrayList<>();

    public static void addKnown(Address address) {
        KNOWN.add(address);
    }

    /** Forgets every known address: the list outlives a test otherwise. */
    public static void reset() {
        KNOWN.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        // Always reports a geocoder present, whereas Android's Geocoder.isPresent depends on a
        // geocoding backend service being available on the device.
        return true;
    }

    /** The known addresses, nearest first, at most maxResults. */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        checkRange(latitude, longitude);
        List<Address> found = new ArrayList<>(KNOWN);
        found.sort(Comparator.comparingDouble(address -> distance(address, latitude, longitude)));
        return found.subList(0, Math.min(maxResults, found.size()));
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        return find(name, maxResults, address -> true);
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(name, maxResults));
    }

    /** The known addresses whose lines contain the name and that lie inside the bounds. */
    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults, double lowerLeftLatitude,
            double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude) {
        checkRange(lowerLeftLatitude, lowerLeftLongitude);
        checkRange(upperRightLatitude, upperRightLongitude);
        return find(name, maxResults, address -> address.getLatitude() >= lowerLeftLatitude
                && address.getLatitude() <= upperRightLatitude && address.getLongitude() >= lowerLeftLongitude
                && address.getLongitude() <= upperRightLongitude);
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, double lowerLeftLatitude,
            double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude,
            Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(name, maxResults, lowerLeftLatitude, lowerLeftLongitude,
                upperRightLatitude, upperRightLongitude));
    }

    private static List<Address> find(String name, int maxResults, Predicate<Address> inside) {
        // A null name throws NullPointerException here, whereas Android's Geocoder throws
        // IllegalArgumentException when the location name is null.
        String wanted = name.toLowerCase(Locale.ROOT);
        List<Address> found = new ArrayList<>();
        for (Address address : KNOWN) {
            for (int i = 0; i <= address.getMaxAddressLineIndex() && found.size() < maxResults; i++) {
                if (address.getAddressLine(i).toLowerCase(Locale.ROOT).contains(wanted) && inside.test(address)) {
                    found.add(address);
                    break;
                }
            }
        }
        return found;
    }

    private static void checkRange(double latitude, double longitude) {
        if (latitude < -90 || latitude > 90) {
            throw new IllegalArgumentException("latitude == " + latitude);
        }
        if (longitude < -180 || longitude > 180) {
            throw new IllegalArgumentException("longitude == " + longitude);
        }
    }

    private static float distance(Address address, double latitude, double longitude) {
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude, address.getLatitude(), address.getLongitude(), results);
        return results[0];
    }
}
