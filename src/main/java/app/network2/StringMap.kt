package app.network2

/**
 * The parameters, headers and body fields of a request, by name. A null value is left out when
 * the request is encoded.
 */
typealias StringMap<V> = Map<String, V?>
