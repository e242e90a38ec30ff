package app.alerts.model

interface EventPage : ItemBase {
    val details: EventDetails
}
