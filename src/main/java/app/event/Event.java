/*
 * Event carrying an optional code, a required payload and a priority; of builds one with no code
 * and default priority.
 */
package app.event;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Event<T> {

    public static <T> Event<T> of(T model) {
        return new PrioritizedEvent<>(
                null,
                model,
                Priority.DEFAULT
        );
    }

    public abstract Integer code();
    public abstract T payload();
    public abstract Priority priority();
}
