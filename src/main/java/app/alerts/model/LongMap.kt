package app.alerts.model

interface LongMap {
    val map: Map<String, Long>
}
