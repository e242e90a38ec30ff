package app.alerts.model

interface NameValue {
    val name: String
    val value: String
}
