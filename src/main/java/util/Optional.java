package util;

import java.util.NoSuchElementException;

/**
 * A value that may be absent. Callers use both spellings of the empty and nullable factories
 * (empty/absent, ofNullable/fromNullable).
 */
public final class Optional<T> {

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
}
