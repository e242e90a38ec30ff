package app.alerts.model

interface UserItem {
    val user: User2
    val status: String
}
