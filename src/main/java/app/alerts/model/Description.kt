package app.alerts.model

interface Description {
    val text: String?
}
