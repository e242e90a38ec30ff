package app.alerts.model

interface LoggedUser {
    val id: String
    val name: String
    val token: String
}
