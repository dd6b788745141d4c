package geocoding;

import binding.PluginBinding;
import bridge.ApiHandler;
import channel.BasicMessageChannel;
import messenger.BinaryMessenger;

/**
 * The Locale API: Dart makes a Locale from a language tag.
 */
public final class LocaleApi {
    private LocaleApi() {
    }

    /** Registers the channel for the api, or clears it for null. */
    public static void setUp(BinaryMessenger messenger, PluginBinding api) {
        new BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.Locale.pigeon_defaultConstructor",
                api != null ? api.codecSupplier.get() : CodecHolder.CODEC, null)
                .setMessageHandler(api != null ? new ApiHandler(api, 7) : null);
    }
}
