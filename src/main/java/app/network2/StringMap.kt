package app.network2

/**
 * A map keyed by name: a request's parameters, headers and body fields.
 */
typealias StringMap<V> = Map<String, V>
