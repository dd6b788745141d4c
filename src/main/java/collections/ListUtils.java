/*
 * Static list helpers: wrap makes a one-element list, and toList boxes an int array into a
 * growable ArrayList.
 */
package collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** A one-element list; the element may be null. */
    public static <T> List<T> wrap(T value) {
        return Collections.singletonList(value);
    }

    public static List<Integer> toList(int... values) {
        // The list is sized to the array length up front.
        List<Integer> list = new ArrayList<>(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
