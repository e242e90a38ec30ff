/*
 * Lists deep-link actions with their wire strings and picks, per action, which link parameter
 * holds the target id.
 */
package deeplink

enum class DeepLinkAction(val value: String) {
    FOLLOW("follow"),
    LAUNCH_CREATION("launchCreation"),
    VIEW_PROFILE("viewProfile"),
    VIEW_FEED_ITEM("viewFeedItem"),
    VIEW_GROUP("viewCommunity"),
    SETTINGS("settings"),
    JWM_INVITATION("quadaRaInvitation"),
    JWM_CONGRATULATIONS("quadaRaCongratulations"),
    JWM_REMINDER("quadaRaReminder"),
    JWM_GAMER_ID("quadaRaCollectGamerId"),
    EVENTS_TAB("events"),
    UNKNOWN("");

    companion object {
        /**
         * Each action reads its own key; the as? String cast turns a non-string payload value,
         * such as a number, into null.
         */
        fun getTargetId(deepLink: DeepLink) = when (deepLink.action) {
            FOLLOW, VIEW_PROFILE -> deepLink.getParam("feedID")
            LAUNCH_CREATION, VIEW_FEED_ITEM -> deepLink.getParam("feedItemID")
            VIEW_GROUP -> deepLink.getParam("communityId")
            SETTINGS -> deepLink.getParam("settings")
            JWM_INVITATION, JWM_CONGRATULATIONS, JWM_REMINDER, JWM_GAMER_ID, EVENTS_TAB -> {
                deepLink.getParam("eventId")
            }
            UNKNOWN -> null
        } as? String

        /**
         * Uses the same key for every action; a non-string value gives null.
         */
        fun getImageUrl(deepLink: DeepLink) = deepLink.getParam("imageUrl") as? String

        /**
         * Matching is exact and case-sensitive; an unmatched string gives null, so DeepLink tries
         * its next source.
         */
        fun fromValue(action: String): DeepLinkAction? {
            return values().firstOrNull { it.value == action }
        }
    }
}
