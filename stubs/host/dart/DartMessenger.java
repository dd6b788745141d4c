// Stand-in for the Flutter engine and the Dart side of the plug-in, which are not rebuilt here:
// it calls the host's handlers as Dart would and records what the host sends to Dart.
package dart;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import codec.DefaultCodec;
import messenger.BinaryMessenger;
import reply.ReplyCallback;

public final class DartMessenger implements BinaryMessenger {
    public static final String PREFIX = "dev.flutter.pigeon.geocoding_android.";

    /** An instance as Dart sees it: its identifier. */
    public static final class Ref {
        public final long id;

        public Ref(long id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Ref && ((Ref) other).id == id;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(id);
        }

        @Override
        public String toString() {
            return "#" + id;
        }
    }

    /** Dart's end of the registrar's codec: type 128 is read and written as a Ref. */
    private static final DefaultCodec CODEC = new DefaultCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream out, Object value) {
            if (value instanceof Ref) {
                out.write(128);
                writeBytes(out, 8, ((Ref) value).id);
            } else {
                super.writeValue(out, value);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            return type == (byte) 128 ? new Ref(buffer.getLong()) : super.readValueOfType(type, buffer);
        }
    };

    private final Map<String, Handler> handlers = new HashMap<>();
    /** What the host sent to Dart, in order: the channel's short name, then the message. */
    public final List<String> received = new ArrayList<>();

    /** Calls a host method with the arguments (none sends null); returns the decoded reply, or null when no handler is set. */
    public Object call(String name, Object... args) {
        Handler handler = handlers.get(PREFIX + name);
        if (handler == null) {
            return null;
        }
        Object[] answer = new Object[1];
        handler.onMessage(CODEC.encodeMessage(args.length == 0 ? null : Arrays.asList(args)),
                reply -> answer[0] = CODEC.decodeMessage((ByteBuffer) reply));
        return answer[0];
    }

    /** The short names of the channels that have a host handler. */
    public Set<String> channels() {
        Set<String> names = new TreeSet<>();
        for (String channel : handlers.keySet()) {
            names.add(channel.substring(PREFIX.length()));
        }
        return names;
    }

    @Override
    public void send(String channel, ByteBuffer message, ReplyCallback callback) {
        received.add(channel.substring(PREFIX.length()) + " " + CODEC.decodeMessage(message));
        if (callback != null) {
            callback.reply(CODEC.encodeMessage(Arrays.asList((Object) null)));
        }
    }

    @Override
    public void setMessageHandler(String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
