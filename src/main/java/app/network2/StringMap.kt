package app.network2

/**
 * A map keyed by strings, as requests carry their parameters, headers and body fields. A value may
 * be null: a null parameter or header is not sent, and a null body field is left out.
 */
typealias StringMap<V> = Map<String, V?>
