// Stand-in for the Flutter embedding's message channel, which no reachable registry serves.
package channel;

import java.nio.ByteBuffer;

import messenger.BinaryMessenger;
import messenger.MessageCodec;
import reply.ReplyCallback;

/**
 * A named channel on a messenger whose messages are encoded with a codec.
 */
public final class BasicMessageChannel {
    /** Handles one decoded message; the reply is given the value to encode. */
    public interface MessageHandler {
        void onMessage(Object message, ReplyCallback reply);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec codec;

    /** The task queue is not used here: handlers run on the thread that delivers the message. */
    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ReplyCallback callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : reply -> callback.reply(codec.decodeMessage((ByteBuffer) reply)));
    }

    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMessage(codec.decodeMessage(message),
                        value -> reply.reply(codec.encodeMessage(value))));
    }
}
