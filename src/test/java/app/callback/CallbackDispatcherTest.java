/*
 * Checks that the dispatcher's second argument picks the visitor call. Kind 0 with a Subject
 * target calls visitIndex with the first argument, and kind 3 with an Event target calls
 * visitEvent with that event and the first argument. Kind 1 with an Event target must throw
 * ClassCastException.
 */
package app.callback;

import static org.junit.Assert.assertEquals;

import core.Event;
import core.Visitor;

import org.junit.Test;

public class CallbackDispatcherTest {
    static class Recorder implements Visitor {
        String seen = "";

        @Override
        public void visitIndex(int index) {
            seen += "index " + index;
        }

        @Override
        public void visitEvent(Event event, int index) {
            // Appending event != null makes the recorded text show that a real event came through;
            // for example, 5 with an event gives "event 5true".
            seen += "event " + index + (event != null);
        }
    }

    @Test
    public void kindPicksTheVisitorCall() {
        Recorder recorder = new Recorder();
        new CallbackDispatcher(4, 0, new Subject()).invoke(recorder);
        assertEquals("index 4", recorder.seen);
        recorder.seen = "";
        new CallbackDispatcher(5, 3, new Event()).invoke(recorder);
        assertEquals("event 5true", recorder.seen);
    }

    @Test(expected = ClassCastException.class)
    public void mismatchedTargetThrows() {
        new CallbackDispatcher(1, 0, new Event()).invoke(new Recorder());
    }
}
