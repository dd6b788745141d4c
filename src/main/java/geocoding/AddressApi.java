package geocoding;

import binding.PluginBinding;
import bridge.ApiHandler;
import channel.BasicMessageChannel;
import messenger.BinaryMessenger;

/**
 * The Address API: Dart reads an Address that a lookup returned.
 */
public final class AddressApi {
    private static final String[] METHODS = {"getAddressLine", "getMaxAddressLineIndex", "getLatitude", "getLongitude"};

    private AddressApi() {
    }

    /** Registers the channels for the api, or clears them for null; ApiHandler kinds 8 to 11. */
    public static void setUp(BinaryMessenger messenger, PluginBinding api) {
        for (int i = 0; i < METHODS.length; i++) {
            new BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.Address." + METHODS[i],
                    api != null ? api.codecSupplier.get() : CodecHolder.CODEC, null)
                    .setMessageHandler(api != null ? new ApiHandler(api, 8 + i) : null);
        }
    }
}
