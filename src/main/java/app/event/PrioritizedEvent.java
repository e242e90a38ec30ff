/*
 * Concrete Event holding a nullable code, a non-null payload and a non-null priority, with
 * equality and hashing based on those three values.
 */
package app.event;

import com.google.android.datatransport.Priority;

final class PrioritizedEvent<T> extends Event<T> {
    private final Integer code;
    private final T payload;
    private final Priority priority;

    /**
     * Payload is checked before priority, so a null payload throws first; a null code is allowed.
     */
    PrioritizedEvent(Integer code, T payload, Priority priority) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        } else if (!(o instanceof Event)) {
            return false;
        } else {
            Event other = (Event) o;
            Integer currentCode = this.code;
            if (currentCode == null) {
                if (other.code() != null) {
                    return false;
                }
            } else if (!currentCode.equals(other.code())) {
                return false;
            }

            if (this.payload.equals(other.payload()) && this.priority.equals(other.priority())) {
                return result;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        Integer currentCode = this.code;
        h$ *= 1000003;
        h$ ^= currentCode == null ? 0 : this.code.hashCode();
        h$ *= 1000003;
        h$ ^= this.payload.hashCode();
        h$ *= 1000003;
        h$ ^= this.priority.hashCode();
        return h$;
    }

    @Override
    public Integer code() {
        return this.code;
    }

    @Override
    public T payload() {
        return this.payload;
    }

    @Override
    public Priority priority() {
        return this.priority;
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
