package app.alerts.model

interface LongMap {
    val map: Map<String, Long>
    // The stored form (SerializedRejamUsers) keeps the map under the key users.
    val users: Map<String, Long> get() = map
}
