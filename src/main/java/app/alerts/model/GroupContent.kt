package app.alerts.model

interface GroupContent : ItemBase {
    val group: Group
}
