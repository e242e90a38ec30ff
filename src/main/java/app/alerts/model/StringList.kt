package app.alerts.model

interface StringList {
    val values: List<String>
}
