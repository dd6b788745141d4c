package geocoding;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

import lists.ListOf;

/**
 * The GeocodeListener that Dart makes: tells Dart of each result list and each error.
 */
public final class DartGeocodeListener implements Geocoder.GeocodeListener {
    private final ApiRegistrar registrar;

    public DartGeocodeListener(ApiRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        registrar.send("GeocodeListener.onGeocode", ListOf.of(this, addresses));
    }

    @Override
    public void onError(String errorMessage) {
        registrar.send("GeocodeListener.onError", ListOf.of(this, errorMessage));
    }
}
