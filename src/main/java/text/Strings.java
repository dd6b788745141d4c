package text;

public final class Strings {
    private Strings() {
    }

    /** The values' texts one after another; null stands as "null". */
    public static String concat(Object... values) {
        StringBuilder text = new StringBuilder();
        for (Object value : values) {
            text.append(value);
        }
        return text.toString();
    }
}
