package reactive;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the latest value and hands each new one to its observers; a new observer first gets the
 * latest value.
 */
public final class ValueSubject<T> {
    public interface Observer<T> {
        void onNext(T value);
    }

    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;

    public static <T> ValueSubject<T> create() {
        return new ValueSubject<>();
    }

    public void onNext(T value) {
        this.value = value;
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onNext(value);
        }
    }

    public void subscribe(Observer<T> observer) {
        observers.add(observer);
        if (value != null) {
            observer.onNext(value);
        }
    }

    public T getValue() {
        return value;
    }
}
