/*
 * Declares the community-screen operations: registering a state callback, selecting, loading and
 * following communities, and releasing the callback.
 */
package app.community

import app.state2.CommunityState
import valrelio.ContextualEventsHandler

interface CommunityDetail : ContextualEventsHandler {
    fun subscribe(callback: (CommunityState) -> Unit)
    fun selectCommunity(communityId: String)
    fun load(community: String)
    fun loadCommunities()
    fun follow(community: String, isFollowing: Boolean)
    fun unsubscribe()
}
