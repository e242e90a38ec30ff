package app.alerts.model

interface TextHolder {
    val text: String
}
