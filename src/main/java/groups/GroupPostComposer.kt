/*
 * Event handler that also answers group membership, posting permission and the post limit.
 */
package groups

import valrelio.ContextualEventsHandler

interface GroupPostComposer: ContextualEventsHandler {
    fun isMember(groupId: String): Boolean
    fun canPost(): Boolean
    fun getPostLimit(): Int
}
