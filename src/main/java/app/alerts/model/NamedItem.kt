package app.alerts.model

interface NamedItem {
    val code: String
    val name: String
}
