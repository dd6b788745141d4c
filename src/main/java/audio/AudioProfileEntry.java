package audio;

import android.media.AudioFormat;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * One encoding that plays directly, with the channel masks it plays with.
 */
public final class AudioProfileEntry {
    /** 16-bit PCM in stereo. */
    public static final AudioProfileEntry DEFAULT =
            new AudioProfileEntry(AudioFormat.ENCODING_PCM_16BIT, ImmutableSet.of(AudioFormat.CHANNEL_OUT_STEREO));

    public final int encoding;
    public final Set<Integer> channelMasks;

    public AudioProfileEntry(int encoding, Set<Integer> channelMasks) {
        this.encoding = encoding;
        this.channelMasks = channelMasks;
    }
}
