/*
 * Read-only selectors over the app's Redux store: each method reads the MainState snapshot from
 * store.current, directly or through another selector, and returns one field or a lookup result
 * without writing state. Missing entries fall back to null, an empty string, zero or false
 * depending on the method. findFeedItem tries four places in a fixed order, and formatEventTime
 * tries three event sources before formatting.
 */
package app.alerts.query

import app.alerts.model.Event
import app.alerts.model.FeedItem
import app.alerts.model.Group
import app.alerts.model.LoggedUser
import app.alerts.model.Post
import app.alerts.model.User2
import app.state2.ConfigState
import app.state2.FeedsStateId
import app.state2.FollowersState
import app.state2.GroupState
import app.state2.MainState
import app.state2.UCGroupState
import app.state2.UserGroupsState
import app.state2.UsernameStep
import app.time.TimeFormatter
import com.mivolor.pj.mobile.common.shared.redux.Store

/**
 * Keeps no state of its own, so a method that reads store.current several times, as
 * formatEventTime does, may see a newer snapshot on a later read.
 */
class FeedSelectors(val store: Store<MainState>) {

    // The property forms callers read these selectors by; each reads the selector of that name.
    @get:JvmName("currentUserIdValue") val currentUserId: String get() = getCurrentUserId()
    @get:JvmName("currentUserSettingsValue") val currentUserSettings: User2? get() = getCurrentUserSettings()
    @get:JvmName("appConfigValue") val appConfig: ConfigState get() = getAppConfig()
    @get:JvmName("currentUserFlagValue") val currentUserFlag: Boolean? get() = getCurrentUserFlag()
    @get:JvmName("pageCountValue") val pageCount: Int get() = getPageCount()
    /**
     * Same four-step search order as findFeedItem.
     */
    fun findPost(id: String): FeedItem? = findFeedItem(id)

    fun getAppConfig(): ConfigState {
        return store.current.configState
    }

    fun getCurrentUser(): LoggedUser? {
        return store.current.sessionState.loggedUser
    }

    fun getCurrentUserToken(): String {
        // Gives an empty string instead of null when nobody is logged in.
        return getCurrentUser()?.token ?: ""
    }

    fun getCurrentUserSettings(): User2? {
        // Returns null before touching profileState when there is no logged user.
        val id = getCurrentUser()?.id ?: return null
        return store.current.profileState[id]?.user
    }

    fun getFollowersLastId(userId: String): String? {

        val followersLastId = store.current.subscribersState[userId]?.followers?.lastId
        return followersLastId
    }

    fun hasCurrentUser(): Boolean {
        return getCurrentUser() != null
    }

    fun findCommentById(id: String): Post? {
        // Flattens comments across every feed item's entry, so when two entries hold the same
        // comment id the first entry in map iteration order wins.
        return store.current.commentState.entries.flatMap { it.value.comments }
            .firstOrNull { it.id == id }
    }

    fun getFollowStatus(userId: String): FollowersState.FollowMode {
        return store.current.subscribersState[userId]?.mode ?: FollowersState.FollowMode.Followers
    }

    fun formatEventTime(eventId: String): String {

        // Only the first calendar entry is considered here
        val calendarEvent = store.current.eventsCalendarState.items
        .map { it.value }
        .map { it.firstOrNull { it.id == eventId } }
        .firstOrNull()
        // For example, if the id sits only in the second calendar entry, the first entry maps to
        // null, firstOrNull returns that null, and the next source is tried.
        var timestamp = calendarEvent?.eventTimestamp


        if (timestamp == null) {
            // Same shape as the calendar search: only the first upcoming-events entry's result is
            // used.
            timestamp = store.current.upcomingEventsState
                .map { it.value }
                .map { it.items.firstOrNull { it.id == eventId } }
                .firstOrNull()
                ?.eventTimestamp
        }

        if (timestamp == null) {
            timestamp = store.current.evdaZoEventsState[eventId]?.event?.eventTimestamp
        }

        if (timestamp != null) {
            // Both a missing timestamp and a null from the formatter end up as an empty string.
            return TimeFormatter.formatDayMonthYear(timestamp) ?: ""
        } else {
            return ""
        }
    }

    fun hasEventWithId(eventId: String): Boolean {
        // Compares the id only with the first event of each calendar entry: for an entry holding
        // [a, b], a query for b returns false.
        return store.current.eventsCalendarState.items
            .map { it.value }
            .map { it.firstOrNull()?.id == eventId }
            .contains(true)
    }

    fun findItemById(id: String?): GroupState? {
        // Searches only the logged user's groups in mainGroupState, returning the first whose
        // group id matches.
        return store.current.mainGroupState
            .user
            .groups
            .firstOrNull { it.group.id == id }
    }

    fun findStickerPack(stickerPackId: String): Event? {
        return store.current.stickerKeyboardState.stickerPacksState.packs.firstOrNull { it.id == stickerPackId }
    }

    fun getFeedLastId(id: FeedsStateId): String? {
        return store.current.feedsState[id]?.lastId
    }

    fun getFeedLastEngagementId(feedsStateId: FeedsStateId): String? {
        return store.current.feedsState[feedsStateId]?.lastEngagementId
    }

    fun getGroupMembersLastId(groupId: String): String? {
        return store.current.groupMembersState[groupId]?.lastId
    }

    fun getGroupSettings(groupId: String): Group? {
        return store.current.createUcGroupState[groupId]?.group
    }

    fun getMyUcGroups(): List<UCGroupState> {
        return store.current.ucGroupsState.myGroups.groups
    }

    fun getLastAlertId(): String {
        return store.current.alertsState.lastId ?: ""
    }

    fun getTypeValue(type: UsernameStep): String? {
        return store.current.usernameState[type]?.input
    }

    // The logged user's id, or null when logged out (read by the analytics and settings code).
    fun loggedUserId(): String? = getCurrentUser()?.id

    fun getCurrentUserId(): String {
        // Unlike loggedUserId, returns an empty string rather than null when logged out.
        return getCurrentUser()?.id ?: ""
    }

    fun getFollowingLastId(userId: String) : String? {
        return store.current.subscribersState[userId]?.following?.lastId
    }

    fun getFeedItemCount(id: FeedsStateId): Int {
        return store.current.feedsState[id]?.items?.size ?: 0
    }

    fun getUserGroupsState(): UserGroupsState {
        return store.current.mainGroupState.user
    }

    fun getPageCount(): Int {
        return store.current.eventsCalendarState.page
    }

    fun hasEventsCalendarReachedEnd(): Boolean {
        return store.current.eventsCalendarState.hasReachedEnd
    }

    fun getOnboardingStep(id: String): Int? {
        return store.current.onboardingState[id]?.step
    }

    fun isEventsCalendarLoading(): Boolean {
        return store.current.eventsCalendarState.isLoading
    }

    fun getCurrentUserFlag(): Boolean? {
        val id = getCurrentUserId()
        return store.current.profileState[id]?.user?.graduated
    }

    fun getVideoPlacementId(userId: String): Int {
        return store.current.videoPlacementIdState.placementIds[userId] ?: 0
    }

    fun getCommentsLastId(feedItemId: String): String? {
        return store.current.commentState[feedItemId]?.lastId
    }

    /**
     * Lookup order is feed items by their own id, then feedItemState, then items wrapping an
     * original with this id, then jam event items. Each sequence stops at the first match.
     */
    fun findFeedItem(id: String): FeedItem? {

        // asSequence keeps flatMap lazy, so the scan stops at the first match instead of building
        // one list of all items.
        val feedItem = store.current.feedsState.entries.asSequence()
            .flatMap { it.value.items }
            .firstOrNull { it.id == id }

        if (feedItem != null) {
            return feedItem
        }

        val stateFeedItem = store.current.feedItemState[id]?.feedItem

        if (stateFeedItem != null) {
            return stateFeedItem
        }

        // Runs only after both direct lookups fail, so an item whose own id matches always wins
        // over one whose rejam matches.
        val pinnedFeedItem = store.current.feedsState.entries.asSequence()
            .flatMap { it.value.items }
            .firstOrNull { it.rejam?.id == id }

        if (pinnedFeedItem != null) {
            return pinnedFeedItem
        }

        // Events lacking an event or a feedItem are dropped before the id comparison.
        val eventsFeed = store.current.evdaZoEventsState.entries.asSequence()
            .mapNotNull { it.value.event }
            .mapNotNull { it.feedItem }
            .firstOrNull { it.id == id }

        return eventsFeed

    }

    fun isCurrentUserParentalEmailCaptured(): Boolean? {
        val id = getCurrentUserId()
        return store.current.profileState[id]?.user?.parentalEmailCaptured
    }

    fun areCommentsLoading(feedItemId: String): Boolean {
        // False both when comments are not loading and when no comment state exists for the item.
        return store.current.commentState[feedItemId]?.isLoading ?: false
    }

    fun isCurrentUser(userId: String): Boolean {
        return getCurrentUser()?.id == userId
    }

    fun hasCommentsReachedEnd(feedItemId: String): Boolean {
        return store.current.commentState[feedItemId]?.hasReachedEnd ?: false
    }

    fun hasGroupMembersReachedEnd(groupId: String): Boolean? {
        // Unlike hasCommentsReachedEnd, returns null rather than false when the group has no
        // members state.
        return store.current.groupMembersState[groupId]?.hasReachedEnd
    }

}
