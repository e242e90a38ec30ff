package app.alerts.model

interface EventPage : ContentData {
    val details: EventDetails
}
