package app.alerts.model

/**
 * The avatar stickers a user can choose from.
 */
interface ItemList {
    val avatars: List<Link>
}
