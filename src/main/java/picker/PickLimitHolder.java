package picker;

/**
 * The number of images that a caller asks the photo picker for; null asks for the most it allows.
 */
public final class PickLimitHolder {
    public final Long limit;

    public PickLimitHolder(Long limit) {
        this.limit = limit;
    }
}
