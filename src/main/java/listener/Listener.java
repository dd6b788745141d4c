package listener;

/**
 * A callback that takes one argument.
 */
public interface Listener {
    void invoke(Object argument);
}
