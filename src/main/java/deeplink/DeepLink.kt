/*
 * Turns a link URL, or a push payload when the URL is empty, into an action, an optional target id
 * and image URL, and a navigation event. Properties initialise top to bottom, so action is set
 * before targetId and imageUrl read it, and targetId is set before destination uses it.
 */
package deeplink

import app.state3.AppEvent.GameAction
import deeplink.DeepLinkAction.*
import enums.PlatformIdentity
import io.ktor.http.Url

data class DeepLink(
    val urlString: String,
    val pushNotificationBody: Map<String, Any> = mapOf()
) {
    private val isEmptyUrl = urlString.isEmpty()
    private val hasNoContent = isEmptyUrl && pushNotificationBody.isEmpty()
    /**
     * Parsed even for an empty string; getParam then ignores it and reads the payload.
     */
    private val url = Url(urlString)

    // The URL's "action" parameter wins; the push payload's "action" (the extra the splash hands
    // on) is the fallback.
    val action: DeepLinkAction = url.parameters["action"]?.let { DeepLinkAction.fromValue(it) }
        ?: (pushNotificationBody["action"] as? String)?.let { DeepLinkAction.fromValue(it) }
        ?: DeepLinkAction.UNKNOWN

    val targetId = DeepLinkAction.getTargetId(this)

    val imageUrl = DeepLinkAction.getImageUrl(this)

    val destination = when (action) {
        FOLLOW -> GameAction.OpenGameStart
        LAUNCH_CREATION -> GameAction.OpenGameBack
        VIEW_PROFILE -> GameAction.OpenGameHelp
        VIEW_FEED_ITEM -> GameAction.OpenGameClose
        // A group link without communityId still opens a group, with the literal id "UNKNOWN".
        VIEW_GROUP -> GameAction.OpenGroup(targetId ?: "UNKNOWN")
        // All three event actions open the same dialog, and a missing title, body or button title
        // becomes an empty string.
        JWM_INVITATION, JWM_CONGRATULATIONS, JWM_REMINDER -> {
            GameAction.OpenEvent(
                GameAction.OpenDialog(
                    getParam("title") as? String ?: "",
                    getParam("body") as? String ?: "",
                    getParam("actionButtonTitle") as? String ?: ""
                )
            )
        }
        JWM_GAMER_ID -> {
            // Falls back to RobloxID when gamerIdType is absent or fromString returns null.
            GameAction.OpenDaldeLio(
                PlatformIdentity.fromString(getParam("gamerIdType") as? String ?: "")
                    ?: PlatformIdentity.RobloxID
            )
        }
        else -> null
    }

    /**
     * Reads only URL query parameters when the URL is non-empty, and only the payload otherwise.
     * Unlike action, which checks both, a non-empty URL hides every payload key here.
     */
    fun getParam(key: String) = if (!isEmptyUrl) {
        url.parameters[key]
    } else {
        pushNotificationBody[key]
    }

    /**
     * True only when both the URL and the payload are empty.
     */
    fun isEmpty(): Boolean = hasNoContent
}
