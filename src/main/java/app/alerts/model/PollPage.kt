package app.alerts.model

interface PollPage : ItemBase {
    val poll: Poll
}
