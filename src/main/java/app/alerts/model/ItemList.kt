package app.alerts.model

interface ItemList {
    val items: List<Link>
}
