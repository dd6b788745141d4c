package f;

import binding.PluginBinding;
import bridge.ApiHandler;
import channel.BasicMessageChannel;
import geocoding.CodecHolder;
import messenger.BinaryMessenger;

/**
 * The Locale API: Dart makes a Locale from a language tag.
 */
public final class a_2 {
    private a_2() {
    }

    /** Registers the channel for the api, or clears it for null. */
    public static void l(BinaryMessenger messenger, PluginBinding api) {
        new BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.Locale.pigeon_defaultConstructor",
                api != null ? api.codecSupplier.get() : CodecHolder.b, null)
                .setMessageHandler(api != null ? new ApiHandler(api, 7) : null);
    }
}
