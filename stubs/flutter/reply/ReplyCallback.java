// Stand-in for the Flutter embedding's reply callback, which no reachable registry serves.
package reply;

/**
 * Receives the answer to a message: a decoded value on a channel, a ByteBuffer on a messenger.
 */
public interface ReplyCallback {
    void reply(Object reply);
}
