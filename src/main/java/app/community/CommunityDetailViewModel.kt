/*
 * Connects the community screens to a shared Redux-style store. Selection is dispatched directly,
 * while follow, load and loadCommunities launch coroutines in the given scope and context that
 * call the repository and dispatch its results. follow changes the store before the network call
 * and reverses that change if the call fails. subscribe and unsubscribe share the single
 * subscriber field, so at most one wrapped callback is held at a time.
 */
package app.community

import app.alerts.query.FeedSelectors
import app.alerts.subscription.CommunityListener as MappedIListener
import app.state2.CommunityState
import app.state2.MainState
import app.state3.CommunityState as CommunityAction
import calendar.CalendarUtils
import communities.CommunitiesRepository
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import text.TagExtractor

class CommunityDetailViewModel(
    override val store: Store<MainState>,
    private val repository: CommunitiesRepository,
    private val calendarUtils: CalendarUtils,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val query: FeedSelectors,
    private val tagUtils: TagExtractor
) : CommunityDetail {

    /**
     * The one listener this view model has added to the store; null means none is held.
     */
    private var subscriber: MappedIListener? = null

    override val formatter: TagExtractor get() = tagUtils

    override fun follow(community: String, isFollowing: Boolean) {
        // An empty user id turns the call into a no-op: nothing is dispatched and no coroutine
        // starts.
        query.getCurrentUserId().takeIf { it.isNotEmpty() }?.let { userId ->
            scope.launch(context) {
                // isFollowing is the current state, so the target is its opposite; for example,
                // isFollowing = true produces an unfollow dispatch and updateSubscription(...,
                // false).
                val newFollowState = !isFollowing

                // Update the store first
                if (newFollowState) {
                    // The store changes before the repository call, and a failed update below
                    // reverts this dispatch.
                    store.dispatch(CommunityAction.CommunityOp.CommunityFollow(community))
                } else {
                    store.dispatch(CommunityAction.CommunityOp.CommunityUnfollow(community))
                }

                // Then update through the repository
                try {
                    repository.updateSubscription(userId, community, newFollowState)
                } catch (e: Throwable) {
                    // Cancellation is rethrown rather than rolled back, so a cancelled coroutine
                    // keeps the store change made above.
                    if (e is CancellationException) throw e
                    // The rollback dispatches the inverse of the action sent before the call.
                    if (newFollowState) {
                        store.dispatch(CommunityAction.CommunityOp.CommunityUnfollow(community))
                    } else {
                        store.dispatch(CommunityAction.CommunityOp.CommunityFollow(community))
                    }
                }
            }
        }
    }

    override fun selectCommunity(communityId: String) {
        // The selection is stamped with the current time from calendarUtils.
        store.dispatch(
            CommunityAction.CommunityReload.ReloadSelect(
                timestamp = calendarUtils.getCurrentTimeMillis(),
                community = communityId
            )
        )
    }

    override fun subscribe(callback: (CommunityState) -> Unit) {
        // When a listener is already held, the new callback is ignored and the existing listener
        // is added to the store again.
        val listener = subscriber ?: MappedIListener(callback)
        subscriber = listener
        store.addSubscriber(listener)
    }

    override fun load(community: String) {
        scope.launch(context) {
            store.dispatch(
                CommunityAction.CommunityOp.CommunityLoad.LoadStart(
                    timestamp = calendarUtils.getCurrentTimeMillis()
                )
            )
            try {
                val details = repository.getCommunityDetails(community)
                // A null result counts as a failure and is reported with a new message-less
                // Throwable.
                if (details != null) {
                    store.dispatch(
                        CommunityAction.CommunityOp.CommunityLoad.LoadSuccess(details)
                    )
                } else {
                    store.dispatch(
                        CommunityAction.CommunityOp.CommunityLoad.LoadError(
                            error = Throwable()
                        )
                    )
                }
            } catch (exception: Throwable) {
                // Any throwable from the fetch or the success dispatch ends up here as a
                // LoadError.
                store.dispatch(
                    CommunityAction.CommunityOp.CommunityLoad.LoadError(
                        error = exception
                    )
                )
            }
        }
    }

    override fun loadCommunities() {
        scope.launch(context) {
            try {
                // The reset goes out before the fetch, and it and ReloadLoaded each read the clock
                // separately, so their timestamps can differ.
                store.dispatch(
                    CommunityAction.CommunityReload.ReloadReset(
                        timestamp = calendarUtils.getCurrentTimeMillis()
                    )
                )
                // If this fetch throws, the empty catch swallows the error, leaving the reset
                // dispatched with no ReloadLoaded after it.
                val response = repository.getFeaturedCommunities()
                store.dispatch(
                    CommunityAction.CommunityReload.ReloadLoaded(
                        timestamp = calendarUtils.getCurrentTimeMillis(),
                        communities = response.communities
                    )
                )
            } catch (_: Throwable) { }
        }
    }

    override fun unsubscribe() {
        subscriber?.let {
            store.removeSubscriber(it)
        }
        // Clearing the field lets the next subscribe wrap its own callback instead of reusing the
        // old listener.
        subscriber = null
    }

}
