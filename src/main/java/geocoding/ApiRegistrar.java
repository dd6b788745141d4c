package geocoding;

import android.content.Context;
import android.location.Address;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import channel.BasicMessageChannel;
import codec.DefaultCodec;
import collections.ListUtils;
import messenger.BinaryMessenger;
import messenger.MessageCodec;

/**
 * What the plug-in keeps while it is attached: the messenger, the instance store, the Context,
 * and the codec that writes instances as their identifiers.
 */
public final class ApiRegistrar {
    /** Once set, calls to Dart are ignored. */
    public boolean ignoreCallsToDart;
    public final BinaryMessenger binaryMessenger;
    public final InstanceStore instanceStore;
    public final Context context;
    private final MessageCodec codec = new InstanceCodec();

    public ApiRegistrar(BinaryMessenger messenger, Context context) {
        this.binaryMessenger = messenger;
        this.context = context;
        this.instanceStore = new InstanceStore(
                identifier -> send("PigeonInternalInstanceManager.removeStrongReference", ListUtils.wrap(identifier)));
    }

    /** The codec of every channel that carries instances. */
    public MessageCodec getCodec() {
        return codec;
    }

    /** Sends a message to Dart on the channel of that name; Dart's answer is not awaited. */
    public void send(String name, Object message) {
        if (!ignoreCallsToDart) {
            new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android." + name, codec, null).send(message, null);
        }
    }

    /**
     * Type 128 is an instance, written as its int64 identifier. An Address that the store does not
     * hold yet is added as host-made and announced to Dart before it is written.
     */
    private final class InstanceCodec extends DefaultCodec {
        @Override
        protected void writeValue(ByteArrayOutputStream out, Object value) {
            Long identifier = value == null ? null : instanceStore.getIdentifier(value);
            if (identifier == null && value instanceof Address) {
                identifier = instanceStore.addHostInstance(value);
                send("Address.pigeon_newInstance", ListUtils.wrap(identifier));
            }
            if (identifier == null) {
                super.writeValue(out, value);
            } else {
                out.write(128);
                writeBytes(out, 8, identifier);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            return type == (byte) 128 ? instanceStore.getInstance(buffer.getLong()) : super.readValueOfType(type, buffer);
        }
    }
}
