/*
 * Each call to newMap returns a new, empty, mutable HashMap.
 */
package collections;

import java.util.HashMap;
import java.util.Map;

public final class MapFactory {
    private MapFactory() {
    }

    public static <K, V> Map<K, V> newMap() {
        return new HashMap<>();
    }
}
