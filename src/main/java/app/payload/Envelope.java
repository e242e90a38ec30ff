/*
 * Immutable holder for a single Payload, built through Builder; toBytes returns whatever f0_2.a
 * produces for this instance.
 */
package app.payload;

import com.google.firebase.messaging.f0_2;

import encoding.Tag;

public final class Envelope {
    /**
     * Built from an untouched builder, so its payload is null.
     */
    private static final Envelope DEFAULT = new Builder().build();

    private final Payload payload;

    Envelope(Payload payload) {
        this.payload = payload;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Tag 1 labels this property for the encoding annotations.
     */
    @Tag(tag = 1)
    public Payload getPayload() {
        return payload;
    }

    public byte[] toBytes() {
        return f0_2.a(this);
    }

    public static final class Builder {
        private Payload payload = null;

        Builder() {}

        public Envelope build() {
            return new Envelope(payload);
        }

        public Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }
    }
}
