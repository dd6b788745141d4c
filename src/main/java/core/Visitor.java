package core;

/**
 * Receives the calls that a CallbackDispatcher makes.
 */
public interface Visitor {
    void visitIndex(int index);

    void visitEvent(Event event, int index);
}
