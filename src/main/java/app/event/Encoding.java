/*
 * Value object wrapping a non-null encoding name; of is the only way to create one, and two
 * instances are equal when their names are equal.
 */
package app.event;

public final class Encoding {
    private final String name;

    private Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof Encoding) {
                Encoding encoding = (Encoding) o;
                return this.name.equals(encoding.name);
            }
            return false;
        }
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Derived only from name, so equal encodings share a hash code.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
