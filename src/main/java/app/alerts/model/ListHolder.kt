package app.alerts.model

interface ListHolder {
    val items: List<Badge>
}
