/*
 * Connects a group screen to a Redux-style store. Each observe method wraps the caller's callback
 * in a listener or middleware and registers it on the store, and reset unregisters them all. Loads
 * run on the given scope and context. Each one dispatches a loading action, calls the repository,
 * then dispatches a success action with the result or an error action with the caught throwable.
 */
package groups

import app.alerts.model.Group
import app.alerts.query.FeedSelectors
import app.alerts.subscription.UCGroupsListener as MappedStateListener
import app.copy.toggleMembership
import app.copy.withJoinedAt
import app.group.repository.GroupsRepository
import app.redux.Middleware
import app.state2.GroupsTab
import app.state2.MainState
import app.state2.UCGroupsState
import app.state3.GroupAction
import app.state3.GroupState
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.DelegatingLogger
import redux.Action

class GroupsViewModel(
	private val store: Store<MainState>,
	private val scope: CoroutineScope,
	private val context: CoroutineContext,
	private val repository: GroupsRepository,
	private val query: FeedSelectors
) : GroupScreenView {
	/**
	 * Created on the first observe call and reused afterwards; reset removes it from the store and
	 * clears it.
	 */
	private var subscriber: MappedStateListener? = null
	private var toggleMiddleware: ToggleMiddleware? = null
	private var errorMiddleware: GroupIdMiddleware? = null
	private var stringMiddleware: StringActionMiddleware? = null
	private var groupCallback: ((Group?) -> Unit)? = null

	override fun observe(callback: (UCGroupsState) -> Unit) {
		// An existing listener is kept, so the callback from a later call is ignored until reset
		// clears the listener.
		subscriber = subscriber ?: MappedStateListener(callback)
		store.apply {
			addSubscriber(subscriber!!)
		}
	}

	override fun reset() {
		subscriber?.let {
			store.removeSubscriber(it)
		}

		subscriber = null

		toggleMiddleware?.let {
			store.removeMiddleware(it)
		}
		toggleMiddleware = null

		errorMiddleware?.let {
			store.removeMiddleware(it)
		}
		errorMiddleware = null

		stringMiddleware?.let {
			store.removeMiddleware(it)
		}
		stringMiddleware = null

		// Once this is null, setGroupId or join coroutines that finish after reset invoke nothing.
		groupCallback = null
	}

	override fun onGroupSelected(group: Group, selected: Boolean) {
		val groupId = group.id
		scope.launch(context) {
			try {
				val userId = query.getCurrentUserId()
				// ToggleUpdate is dispatched before any repository call, so the store sees the
				// pending change even if the call fails and ToggleError follows.
				store.dispatch(GroupState.ToggleState.ToggleUpdate(group, selected))
				if (selected) {
					// remove group check
					repository.removeFromGroup(userId, groupId)
					store.dispatch(GroupAction.SelectionAction.ConfirmationAction.ConfirmSelection(groupId))
				} else {
					// add Group
					val joinTimestamp = repository.joinGroups(userId, listOf(groupId))
					// Only the join branch notifies the step callback. It passes a copy of the
					// group marked as a member and stamped with the timestamp that joinGroups
					// returned.
					groupCallback?.invoke(group.toggleMembership(true).withJoinedAt(joinTimestamp))
				}

				store.dispatch(GroupState.ToggleState.ToggleSuccess(groupId))
			} catch (e: Throwable) {
				store.dispatch(GroupState.ToggleState.ToggleError(e))
			}
		}
	}

	override fun observeGroups(callback: (Group, Boolean) -> Unit) {
		toggleMiddleware = toggleMiddleware ?: ToggleMiddleware(callback)
		store.apply {
			addMiddleware(toggleMiddleware!!)
		}
	}

	override fun observeName(callback: (String) -> Unit) {
		stringMiddleware = stringMiddleware ?: StringActionMiddleware(callback)
		store.apply {
			addMiddleware(stringMiddleware!!)
		}
	}

	override fun observeSelection(callback: (String) -> Unit) {
		errorMiddleware = errorMiddleware ?: GroupIdMiddleware(callback)
		store.apply {
			addMiddleware(errorMiddleware!!)
		}
	}

	/**
	 * Returns the current user id from the selectors; loadMyGroups uses it to fetch that user's
	 * memberships.
	 */
	override fun getGroupId() = query.getCurrentUserId()

	override fun setGroupId(groupId: String) {
		scope.launch(context) {
			val group = try {
				repository.getGroup(groupId)
			} catch (t: Throwable) {
				DelegatingLogger.logError("Unable to get Group with Id: $groupId")
				null
			}

			// This runs even when the lookup failed, so the callback receives null in that case.
			groupCallback?.invoke(group)
		}
	}

	override fun refresh() {
		scope.launch(context) {
			try {
				store.dispatch(GroupState.CategoryState.CategoryResult.CategoryLoading)
				val groups = repository.getTrendingGroups()
				store.dispatch(GroupState.CategoryState.CategoryResult.CategorySuccess(groups))
			} catch (t: Throwable) {
				store.dispatch(GroupState.CategoryState.CategoryResult.CategoryError(t))
			}
		}
	}

	override fun close() {
		scope.launch(context) {
			try {
				store.dispatch(GroupState.ListState.ListResult.ListLoading)
				val groups = repository.getGroups()
				store.dispatch(GroupState.ListState.ListResult.ListSuccess(groups))
			} catch (t: Throwable) {
				store.dispatch(GroupState.ListState.ListResult.ListError(t))
			}
		}
	}

	fun loadMyGroups() {
		scope.launch(context) {
			try {
				store.dispatch(GroupState.FetchState.FetchResult.FetchLoading)
				val userId = getGroupId()
				val memberships = repository.getUserGroups(userId)
				store.dispatch(GroupState.FetchState.FetchResult.FetchSuccess(memberships))
			} catch (t: Throwable) {
				store.dispatch(GroupState.FetchState.FetchResult.FetchError(t))
			}
		}
	}

	override fun submit() {
		store.dispatch(GroupAction.GroupEvent.Back)
	}

	/**
	 * Replaces any previous callback instead of registering on the store; only setGroupId and the
	 * join branch of onGroupSelected read it.
	 */
	override fun observeSteps(callback: (Group?) -> Unit) {
		groupCallback = callback
	}

	/**
	 * Trending loads trending groups, Official loads the full list through close, and MyGroups
	 * loads the user's memberships; any other tab does nothing.
	 */
	override fun setMode(identifier: GroupsTab) {
		when (identifier) {
			GroupsTab.Trending -> {
				refresh()
			}
			GroupsTab.Official -> {
				close()
			}
			GroupsTab.MyGroups -> {
				loadMyGroups()
			}
			else -> {}
		}
	}

	private class ToggleMiddleware(
		private val callback: (Group, Boolean) -> Unit
	) : Middleware<MainState> {

		override fun handle(state: MainState, action: Action) {
			// SuccessGroupAction passes false and SubmitSuccess passes true as the second
			// argument; all other actions are ignored.
			when (action) {
				is GroupState.GroupActionState.SuccessGroupAction -> {
					callback.invoke(action.group, false)
				}
				is GroupState.SubmitState.SubmitSuccess -> {
					callback.invoke(action.group, true)
				}
			}
		}
	}

	private class GroupIdMiddleware(
		private val callback: (String) -> Unit
	) : Middleware<MainState> {

		override fun handle(state: MainState, action: Action) {
			when (action) {
				is GroupState.GroupActionState.UpdateImageAction -> {
					// Forwards the image string of UpdateImageAction; no other action reaches the
					// callback.
					callback.invoke(action.imgString)
				}
			}
		}
	}

	private class StringActionMiddleware(
		private val callback: (String) -> Unit
	) : Middleware<MainState> {

		override fun handle(state: MainState, action: Action) {
			when (action) {
				is GroupState.GroupActionState.UpdatePinnedItemAction -> {
					// A null feed item id is forwarded as an empty string, so the callback never
					// receives null.
					callback.invoke(action.feedItemId.orEmpty())
				}
			}
		}
	}
}
