package app.feed.model

import app.alerts.model.User2

/**
 * Provides a stable identifier derived from the item's content ID.
 */
interface IdentifiedItem {

    /**
     * The underlying content with an optional identifier.
     */
    val content: User2?

    object IdentifiedItemDefaults {

        /**
         * Returns the content ID or empty string if unavailable.
         */
        fun IdentifiedItem.getIdOrEmpty(): String = content?.id.orEmpty()
    }
}
