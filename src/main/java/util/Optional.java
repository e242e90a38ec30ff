package util;

import java.util.NoSuchElementException;

/**
 * A value that may be absent. Callers use both spellings of the empty and nullable factories
 * (empty/absent, ofNullable/fromNullable).
 */
public final class Optional<T> implements java.io.Serializable {

    private static final Optional<?> ABSENT = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    /** Wraps a value that must not be null. */
    public static <T> Optional<T> of(T value) {
        if (value == null) throw new NullPointerException("value");
        return new Optional<>(value);
    }

    /** Wraps the value, or gives an absent Optional for null. */
    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? Optional.<T>empty() : new Optional<>(value);
    }

    public static <T> Optional<T> fromNullable(T value) {
        return ofNullable(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) ABSENT;
    }

    public static <T> Optional<T> absent() {
        return empty();
    }

    public boolean isPresent() {
        return value != null;
    }

    /** The value; throws when absent. */
    public T get() {
        if (value == null) throw new NoSuchElementException("No value present");
        return value;
    }

    /** The value passed through the function, or absent; a null result is absent too. */
    public <U> Optional<U> map(java.util.function.Function<? super T, ? extends U> mapper) {
        return value == null ? Optional.<U>empty() : Optional.<U>ofNullable(mapper.apply(value));
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public T orElseGet(java.util.function.Supplier<? extends T> other) {
        return value != null ? value : other.get();
    }
}
