// Stand-in for the Flutter embedding's message codec interface, which no reachable registry serves.
package messenger;

import java.nio.ByteBuffer;

/**
 * Turns one value into a message and back.
 */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
