package geocoding;

import codec.DefaultCodec;
import messenger.MessageCodec;

public final class CodecHolder {
    private CodecHolder() {
    }

    /** The plain codec, for channels that carry no instances. */
    public static final MessageCodec CODEC = new DefaultCodec();
}
