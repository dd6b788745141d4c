/*
 * Dispatches a listener call to a Visitor according to a fixed kind, passing along the stored
 * index.
 */
package app.callback;

import listener.Listener;
import core.Visitor;
import core.State;
import core.Event;

public final class CallbackDispatcher implements Listener
{
    public final int kind;
    public final Object target;
    public final int index;

    public CallbackDispatcher(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * The argument must be a Visitor for every kind.
     */
    @Override
    public final void invoke(Object argument) {
        // Kind 0 casts the target to Subject and reports only the index; any other kind casts it
        // to Event, so a target of the wrong type throws ClassCastException.
        switch(kind) {
            case 0: {
                final Subject subject = (Subject)this.target;
                final Visitor visitor = (Visitor)argument;
                final State state = subject.state;
                visitor.visitIndex(this.index);
                return;
            }
            default: {
                final Event event = (Event)this.target;
                ((Visitor)argument).visitEvent(event, this.index);
                return;
            }
        }
    }
}
