package core;

/**
 * An event handed to a Visitor.
 */
public class Event {
}
