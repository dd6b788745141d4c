package core;

/**
 * The state that a Subject holds.
 */
public class State {
}
