package app.alerts.model

/**
 * One user level: the followers it needs, the features and sticker packs it unlocks (see
 * SerializedLevel).
 */
interface GroupSection {
    val level: Int
    val followers: Int
    val features: List<String>
    val stickerPacks: List<Event>
}
