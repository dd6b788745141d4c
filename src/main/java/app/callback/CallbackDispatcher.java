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

    /**
     * Index comes first here, unlike the field order.
     */
    public CallbackDispatcher(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * arg0 must be a Visitor for every kind.
     */
    @Override
    public final void invoke(Object arg0) {
        final int kind = this.kind;
        // Kind 0 needs a Subject target and every other kind an Event; a mismatched target throws
        // ClassCastException.
        switch(kind) {
            case 0: {
                final Subject subject = (Subject)this.target;
                final Visitor visitor = (Visitor)arg0;
                final State state = subject.state;
                visitor.visitIndex(this.index);
                return;
            }
            default: {
                final Event event = (Event)this.target;
                ((Visitor)arg0).visitEvent(event, this.index);
                return;
            }
        }
    }
}
