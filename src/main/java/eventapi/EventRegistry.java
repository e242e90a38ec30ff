package eventapi;

/** Takes subscriptions to one event type. */
public interface EventRegistry {
    <T> void register(Class<T> type, Subscriber<? super T> subscriber);
}
