package app.alerts.model

interface Badge {
    val id: String
    val name: String
    val description: String
    val imageUrl: String
    val weight: Float
    val type: String
}
