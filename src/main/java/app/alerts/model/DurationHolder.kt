package app.alerts.model

interface DurationHolder {
    val duration: Long
}
