package geocoding;

import java.util.List;

import bridge.ApiHandler;
import channel.BasicMessageChannel;
import messenger.BinaryMessenger;

/**
 * The instance manager's channels, on which Dart drops its strong reference to an instance or
 * clears them all.
 */
public final class InstanceManagerApi {
    private InstanceManagerApi() {
    }

    /** Registers the channels for the store, or clears them for null. */
    public static void setUp(BinaryMessenger messenger, InstanceStore store) {
        BasicMessageChannel remove = new BasicMessageChannel(messenger,
                "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference", CodecHolder.CODEC, null);
        BasicMessageChannel clear = new BasicMessageChannel(messenger,
                "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.clear", CodecHolder.CODEC, null);
        if (store == null) {
            remove.setMessageHandler(null);
            clear.setMessageHandler(null);
            return;
        }
        remove.setMessageHandler((message, reply) -> ApiHandler.answer(reply, () -> {
            store.removeStrongReference((Long) ((List<?>) message).get(0));
            return null;
        }));
        clear.setMessageHandler((message, reply) -> ApiHandler.answer(reply, () -> {
            store.clear();
            return null;
        }));
    }
}
