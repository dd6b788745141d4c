package audio;

import android.media.AudioFormat;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;

/**
 * The direct-playback capabilities: each encoding with its channel masks.
 */
public final class AudioProfileSet {
    /** The compressed encodings that may play directly, each with its largest channel count. */
    public static final Map<Integer, Integer> FORMATS = ImmutableMap.<Integer, Integer>builder()
            .put(AudioFormat.ENCODING_AC3, 6)
            .put(AudioFormat.ENCODING_E_AC3, 8)
            .put(AudioFormat.ENCODING_E_AC3_JOC, 16)
            .put(AudioFormat.ENCODING_AC4, 10)
            .put(AudioFormat.ENCODING_DTS, 10)
            .put(AudioFormat.ENCODING_DTS_HD, 10)
            .put(AudioFormat.ENCODING_DOLBY_TRUEHD, 8)
            .build();

    public final ImmutableSet<AudioProfileEntry> profiles;

    public AudioProfileSet(ImmutableSet<AudioProfileEntry> profiles) {
        this.profiles = profiles;
    }
}
