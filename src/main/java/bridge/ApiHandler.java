/*
 * Routes each message from Dart to the Geocoder, Locale, Address, listener or bounds call that
 * kind selects, and sends one reply. Kinds 1 and 3 pass the raw message and the reply to
 * GeocodingUtils, which answers itself. Every other kind runs handle inside answer, so a returned
 * value goes back as a one-element list and anything thrown goes back as an error list. The
 * constructor kinds put the new object in the registrar's instance store under the identifier Dart
 * sent in args[0], and return null.
 */
package bridge;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import binding.PluginBinding;
import channel.BasicMessageChannel;
import collections.ListUtils;
import geocoding.ApiRegistrar;
import geocoding.DartGeocodeListener;
import geocoding.GeocodingUtils;
import geocoding.GeographicBounds;
import lists.ListOf;
import reply.ReplyCallback;
import text.Strings;

/**
 * Handles one host method; kind picks which. Geocoder: 0 constructor, 1 getFromLocation,
 * 2 getFromLocationPreAndroidApi33, 3 getFromLocationName, 4 getFromLocationNamePreAndroidApi33,
 * 5 isPresent. 6 Build.getSdkVersion, 7 the Locale constructor. Address: 8 getAddressLine,
 * 9 getMaxAddressLineIndex, 10 getLatitude, 11 getLongitude. 23 the GeocodeListener constructor,
 * 26 the GeographicBounds constructor.
 */
public final class ApiHandler implements BasicMessageChannel.MessageHandler {
    /**
     * The registrar behind it supplies the instance store and the Context that the constructor
     * kinds use.
     */
    public final PluginBinding api;
    /**
     * A kind that handle does not list throws IllegalArgumentException inside answer, so Dart gets
     * an error reply and the host does not crash.
     */
    public final int kind;

    public ApiHandler(PluginBinding api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, ReplyCallback reply) {
        // Kinds 1 and 3 skip answer and the list cast, so their message reaches GeocodingUtils
        // exactly as it was decoded.
        switch (kind) {
            case 1:
                GeocodingUtils.getFromLocation(api, message, reply);
                return;
            case 3:
                GeocodingUtils.getFromLocationName(api, message, reply);
                return;
            default:
                // The cast to a list runs inside the callable, so a message that is not a list
                // also comes back to Dart as an error list.
                answer(reply, () -> handle((List<Object>) message));
        }
    }

    @SuppressWarnings("deprecation")
    private Object handle(List<Object> args) throws IOException {
        ApiRegistrar registrar = api.registrar;
        switch (kind) {
            // args[0] is the identifier Dart chose; args[1] is either a Locale object or null, and
            // null selects the Geocoder constructor that takes no locale.
            case 0: {
                Locale locale = (Locale) args.get(1);
                registrar.instanceStore.addDartInstance(locale == null ? new Geocoder(registrar.context)
                        : new Geocoder(registrar.context, locale), (Long) args.get(0));
                return null;
            }
            case 2:
                // Dart integers arrive as Long, so the count is unboxed to long and then narrowed
                // to int, because a boxed Long can't be cast straight to int. A value above
                // Integer.MAX_VALUE wraps: 4294967301 becomes 5.
                return ((Geocoder) args.get(0)).getFromLocation((Double) args.get(1), (Double) args.get(2),
                        (int) (long) (Long) args.get(3));
            case 4: {
                Geocoder geocoder = (Geocoder) args.get(0);
                String name = (String) args.get(1);
                int maxResults = (int) (long) (Long) args.get(2);
                GeographicBounds bounds = (GeographicBounds) args.get(3);
                // Without bounds the plain name search runs; with them, the four corners go in the
                // order lower-left latitude, lower-left longitude, upper-right latitude,
                // upper-right longitude.
                return bounds == null ? geocoder.getFromLocationName(name, maxResults)
                        : geocoder.getFromLocationName(name, maxResults, bounds.lowerLeftLatitude,
                                bounds.lowerLeftLongitude, bounds.upperRightLatitude, bounds.upperRightLongitude);
            }
            case 5:
                return Geocoder.isPresent();
            case 6:
                return Build.VERSION.SDK_INT;
            case 7:
                // args[1] is a language tag such as "en-GB", parsed by Locale.forLanguageTag.
                registrar.instanceStore.addDartInstance(Locale.forLanguageTag((String) args.get(1)), (Long) args.get(0));
                return null;
            case 8:
                // The line index is narrowed from Long to int in the same way as the result count.
                return ((Address) args.get(0)).getAddressLine((int) (long) (Long) args.get(1));
            case 9:
                return ((Address) args.get(0)).getMaxAddressLineIndex();
            case 10:
                return ((Address) args.get(0)).getLatitude();
            case 11:
                return ((Address) args.get(0)).getLongitude();
            case 23:
                // The listener keeps the registrar so that its callbacks can send results and
                // errors back to Dart.
                registrar.instanceStore.addDartInstance(new DartGeocodeListener(registrar), (Long) args.get(0));
                return null;
            case 26:
                // Each of args 1 to 4 is cast to Double, so Dart must send doubles; an integer
                // arrives as Long, and the cast then fails and becomes an error reply.
                registrar.instanceStore.addDartInstance(new GeographicBounds((Double) args.get(1), (Double) args.get(2),
                        (Double) args.get(3), (Double) args.get(4)), (Long) args.get(0));
                return null;
            default:
                throw new IllegalArgumentException("No host method of kind " + kind);
        }
    }

    /** Replies [result] with what call returns, or the error list for what it throws. */
    public static void answer(ReplyCallback reply, Callable<Object> call) {
        List<Object> wrapped;
        // Throwable is caught, so even an Error becomes an error reply, and reply is called
        // exactly once on either path.
        try {
            // A null result still gives the one-element list [null], which differs from the
            // three-element error list.
            wrapped = ListUtils.wrap(call.call());
        } catch (Throwable exception) {
            wrapped = wrapError(exception);
        }
        reply.reply(wrapped);
    }

    /** [code, message, details] for a FlutterError, else the class name, text, cause and stack trace. */
    public static List<Object> wrapError(Throwable exception) {
        if (exception instanceof FlutterError) {
            FlutterError error = (FlutterError) exception;
            return ListOf.of(error.code, error.message, error.details);
        }
        // For an IOException with message "x" and no cause this gives ["IOException",
        // "java.io.IOException: x", "Cause: null, Stacktrace: ..."]; Strings.concat writes a null
        // cause as "null".
        return ListOf.of(exception.getClass().getSimpleName(), exception.toString(),
                Strings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception)));
    }
}
