package audio;

import java.util.Set;

/**
 * One encoding that plays directly, with the channel masks it plays with.
 */
public final class AudioProfileEntry {
    public final int encoding;
    public final Set<Integer> channelMasks;

    public AudioProfileEntry(int encoding, Set<Integer> channelMasks) {
        this.encoding = encoding;
        this.channelMasks = channelMasks;
    }
}
