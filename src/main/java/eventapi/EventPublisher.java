package eventapi;

import com.google.firebase.events.Event;

/** Hands an event to everyone subscribed to its type. */
public interface EventPublisher {
    void post(Event<?> event);
}
