package app.alerts.model

interface LongValue {
    val value: Long
}
