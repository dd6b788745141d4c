package app.callback;

import core.State;

/**
 * The target of a kind-0 CallbackDispatcher.
 */
public class Subject {
    public State state;
}
