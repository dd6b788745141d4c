// Stand-in for the Flutter embedding's binary messenger, which no reachable registry serves.
package messenger;

import java.nio.ByteBuffer;

import reply.ReplyCallback;

/**
 * Carries encoded messages between the host and Dart, by channel name.
 */
public interface BinaryMessenger {
    /** Handles one encoded message; the reply is given a ByteBuffer. */
    interface Handler {
        void onMessage(ByteBuffer message, ReplyCallback reply);
    }

    /** Sends a message to Dart; the callback, if any, is given Dart's encoded answer. */
    void send(String channel, ByteBuffer message, ReplyCallback callback);

    /** Sets the handler of a channel, or clears it for null. */
    void setMessageHandler(String channel, Handler handler);
}
