// Stand-in for the Flutter embedding's standard codec, which no reachable registry serves. Its
// format is this project's own: both ends are this project's.
package codec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messenger.MessageCodec;

/**
 * A type byte, then the value, little-endian: 0 null, 1 true, 2 false, 3 int32, 4 int64,
 * 6 float64, 7 string (int32 byte count, UTF-8), 12 list (int32 count, values), 13 map (int32
 * count, key/value pairs).
 */
public class DefaultCodec implements MessageCodec {
    @Override
    public ByteBuffer encodeMessage(Object message) {
        // A null message still becomes a one-byte buffer here, while Flutter's
        // StandardMessageCodec returns null for it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Always little-endian, with leftover bytes ignored. Flutter's codec uses native order and
        // rejects trailing bytes as corrupted.
        return readValue(message.duplicate().order(ByteOrder.LITTLE_ENDIAN));
    }

    protected void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.write(3);
            writeBytes(out, 4, (Integer) value);
        } else if (value instanceof Long) {
            out.write(4);
            writeBytes(out, 8, (Long) value);
        } else if (value instanceof Double) {
            out.write(6);
            // No padding comes before the double, while Flutter's codec aligns it to eight bytes.
            writeBytes(out, 8, Double.doubleToLongBits((Double) value));
        } else if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.write(7);
            // Sizes always take four bytes here. Flutter's codec writes sizes below 254 in one
            // byte.
            writeBytes(out, 4, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            out.write(12);
            writeBytes(out, 4, ((List<?>) value).size());
            for (Object item : (List<?>) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            writeBytes(out, 4, ((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value.getClass().getName());
        }
    }

    /** Writes the low count bytes of value, least significant first. */
    protected static void writeBytes(ByteArrayOutputStream out, int count, long value) {
        for (int i = 0; i < count; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    protected Object readValue(ByteBuffer buffer) {
        return readValueOfType(buffer.get(), buffer);
    }

    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                return buffer.getDouble();
            case 7: {
                byte[] bytes = new byte[buffer.getInt()];
                buffer.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case 12: {
                int count = buffer.getInt();
                List<Object> list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13: {
                int count = buffer.getInt();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < count; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted: unknown type " + type);
        }
    }
}
