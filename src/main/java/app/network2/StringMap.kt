package app.network2

/**
 * A map keyed by name, as requests carry their parameters, headers and body fields.
 */
typealias StringMap<V> = Map<String, V>
