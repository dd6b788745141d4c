/*
 * Tells whether an AudioFormat encoding constant is one of five linear PCM encodings (8-bit,
 * 16-bit, packed 24-bit, 32-bit or float); any other value, compressed ones included, gives false.
 */
package formats;

import android.media.AudioFormat;

public final class AudioFormats {
    private AudioFormats() {
    }

    /** True for the linear PCM encodings. */
    public static boolean isSupported(int encoding) {
        switch (encoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
            case AudioFormat.ENCODING_PCM_16BIT:
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
            case AudioFormat.ENCODING_PCM_32BIT:
            case AudioFormat.ENCODING_PCM_FLOAT:
                return true;
            default:
                return false;
        }
    }
}
