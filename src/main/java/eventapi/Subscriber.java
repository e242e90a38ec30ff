package eventapi;

import com.google.firebase.events.Event;

/** Receives the events of the type it subscribed to. */
public interface Subscriber<T> {
    void onEvent(Event<T> event);
}
