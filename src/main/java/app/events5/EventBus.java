/*
 * Routes events to subscribers registered for the event's exact type class, with each subscriber
 * run on the executor it was registered with. Until drainPending runs, post only queues events.
 * drainPending swaps the queue out under the lock, sets it to null, and reposts each queued event
 * so it goes through normal dispatch. register uses the bus's own executor, while subscribe takes
 * one per subscriber. Queue checks, listener lookups and subscriptions all share the instance
 * lock.
 */
package app.events5;

import com.google.firebase.events.Event;
import eventapi.EventPublisher;
import eventapi.EventRegistry;
import eventapi.Subscriber;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Шина событий — слушатели хранятся в {@code listenersByType}.
 * До вызова {@link #drainPending()} события копятся в очереди.
 */
class EventBus implements EventPublisher, EventRegistry {

    /**
     * Per event type, each subscriber maps to its executor. Subscribing the same subscriber again
     * for a type replaces its executor rather than adding a second delivery.
     */
    private final Map<Class<?>, ConcurrentHashMap<Subscriber<Object>, Executor>> listenersByType = new HashMap<>();

    // Очередь событий до drainPending(); после — null
    private Queue<Event<?>> pendingEvents = new ArrayDeque<>();
    private final Executor executor;

    EventBus(Executor executor) {
        this.executor = executor;
    }

    public void post(Event<?> event) {
        ImageUploadApi.checkNotNull(event);
        // Check and enqueue happen under the same lock drainPending uses, so the queue cannot be
        // nulled between the test and the add.
        synchronized (this) {
            if (pendingEvents != null) {
                pendingEvents.add(event);
                return;
            }
        }
        // Each subscriber gets its own task on its own executor, so delivery order across
        // subscribers depends on those executors.
        for (Map.Entry<Subscriber<Object>, Executor> entry : getListeners(event)) {
            entry.getValue().execute(() -> dispatch(entry, event));
        }
    }

    private synchronized Set<Map.Entry<Subscriber<Object>, Executor>> getListeners(Event<?> event) {
        // The lookup uses the exact class from getType(), so a subscriber registered for a
        // supertype does not receive events of a subtype.
        Map<Subscriber<Object>, Executor> listeners = listenersByType.get(event.getType());
        return listeners == null ? Collections.emptySet() : listeners.entrySet();
    }

    /**
     * Доставляет накопленные события и отключает очередь:
     * последующие события доставляются сразу.
     */
    void drainPending() {
        final Collection<Event<?>> previous;
        synchronized (this) {
            // A second call finds the queue already null and returns at once.
            if (pendingEvents == null) { return; }
            previous = pendingEvents;
            // Nulling the queue before reposting makes each post below dispatch directly instead
            // of requeueing. Reposting happens outside the lock.
            pendingEvents = null;
        }
        for (Event<?> event : previous) {
            post(event);
        }
    }

    public synchronized <T> void subscribe(
            Class<T> type,
            Executor executor,
            Subscriber<? super T> subscriber) {
        ImageUploadApi.checkNotNull(type);
        ImageUploadApi.checkNotNull(subscriber);
        ImageUploadApi.checkNotNull(executor);
        if (!listenersByType.containsKey(type)) {
            listenersByType.put(type, new ConcurrentHashMap<>());
        }
        listenersByType.get(type)
                .put((Subscriber<Object>) subscriber, executor);
    }

    @SuppressWarnings("unchecked")
    private static void dispatch(
            Map.Entry<Subscriber<Object>, Executor> listenerWithExecutor,
            Event event) {
        listenerWithExecutor.getKey().onEvent(event);
    }

    @Override
    public <T> void register(Class<T> type, Subscriber<? super T> subscriber) {
        // Uses the executor given to the constructor.
        subscribe(type, executor, subscriber);
    }
}
