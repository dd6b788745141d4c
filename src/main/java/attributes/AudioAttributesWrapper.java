package attributes;

import android.media.AudioAttributes;

/**
 * Holds the platform audio attributes that a playback asks for.
 */
public final class AudioAttributesWrapper {
    private final AudioAttributes attributes;

    public AudioAttributesWrapper(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public AudioAttributes getAttributes() {
        return attributes;
    }
}
