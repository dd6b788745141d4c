package lists;

import java.util.Arrays;
import java.util.List;

public final class ListOf {
    private ListOf() {
    }

    /** A fixed-size list of the values; they may be null. */
    public static List<Object> of(Object... values) {
        return Arrays.asList(values);
    }
}
