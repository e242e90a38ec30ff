package app.alerts.model

interface TitleHolder {
    val title: String
}
