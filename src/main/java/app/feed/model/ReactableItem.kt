package app.feed.model

import app.alerts.model.User2
import friendslist.ResourceIds2

/**
 * Provides like state accessed from the item's content.
 */
interface ReactableItem {

    /**
     * The underlying content containing user data with like state.
     */
    val content: User2?

    /**
     * Whether the item is currently likeable.
     */
    val isLikeable: Boolean

    /**
     * Null content means liking is disabled. The style resource follows isLikeable, not the
     * content's own state (isLikeEnabled()).
     */
    object ReactableItemDefaults {

        /**
         * Whether the signed-in user follows the content's user (the friend row's Following state).
         */
        fun ReactableItem.isLikeEnabled(): Boolean = content?.isFollowing ?: false

        /**
         * Returns the style resource for the current like state.
         */
        fun ReactableItem.getStyleResource(): Int =
            if (isLikeable) ResourceIds2.like_button_liked_view else ResourceIds2.like_button_liked_view_off
    }
}
