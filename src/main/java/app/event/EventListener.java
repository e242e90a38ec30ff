/*
 * Receives each Event whose payload has type T.
 */
package app.event;

public interface EventListener<T> {
    void onEvent(Event<T> event);
}
