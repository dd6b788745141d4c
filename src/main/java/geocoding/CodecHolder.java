package geocoding;

import codec.DefaultCodec;
import messenger.MessageCodec;

public final class CodecHolder {
    private CodecHolder() {
    }

    /** The plain codec, for channels that carry no instances. */
    public static final MessageCodec b = new DefaultCodec(7);
}
