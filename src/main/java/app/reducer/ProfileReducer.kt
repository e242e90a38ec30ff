/*
 * Reduces community actions into CommunityState, which has two parts: the featured list with its
 * selection, changed by the reload actions, and a single community detail, changed by the reset,
 * load and follow actions. Most handlers build a new FeaturedCommunities or CommunityDetail, so
 * any field not passed takes its default. reloadSelect, follow and unfollow instead copy the
 * existing part.
 */
package app.reducer

import app.copy.decrement
import app.copy.increment
import app.state2.CommunityDetail
import app.state2.CommunityState
import app.state2.FeaturedCommunities
import app.state3.CommunityState.CommunityOp
import app.state3.CommunityState.CommunityReload
import redux.Action

object ProfileReducer : (CommunityState, Action) -> CommunityState {
    override fun invoke(
        old: CommunityState,
        action: Action
    ) = when (action) {
        is CommunityReload.ReloadReset -> old.reloadReset(action)
        is CommunityReload.ReloadSelect -> old.reloadSelect(action)
        is CommunityReload.ReloadLoaded -> old.reloadLoaded(action)
        is CommunityOp.CommunityReset -> old.communityReset(action)
        is CommunityOp.CommunityLoad.LoadStart -> old.loadStart(action)
        is CommunityOp.CommunityLoad.LoadSuccess -> old.loadSuccess(action)
        is CommunityOp.CommunityLoad.LoadError -> old.loadError(action)
        is CommunityOp.CommunityFollow -> old.follow()
        is CommunityOp.CommunityUnfollow -> old.unFollow()
        else -> old
    }

    private fun CommunityState.reloadSelect(action: CommunityReload.ReloadSelect) =
        featured.let {
            // The first community whose name equals the action's name is selected; with no match,
            // selected becomes null while the list is kept.
            val newSelected = it.communities.firstOrNull { c -> c.name == action.community }
            copy(featured = it.copy(timestamp = action.timestamp, selected = newSelected))
        }

    /**
     * Building a new CommunityDetail means the error replaces any loaded detail, and the loading
     * flag and timestamp take CommunityDetail's defaults.
     */
    private fun CommunityState.loadError(action: CommunityOp.CommunityLoad.LoadError) =
        copy(detail = CommunityDetail(error = action.error))

    private fun CommunityState.loadSuccess(action: CommunityOp.CommunityLoad.LoadSuccess) =
        copy(detail = CommunityDetail(detail = action.tag))

    private fun CommunityState.loadStart(action: CommunityOp.CommunityLoad.LoadStart) =
        copy(detail = CommunityDetail(isLoading = true, timestamp = action.timestamp))

    private fun CommunityState.communityReset(action: CommunityOp.CommunityReset) =
        copy(detail = CommunityDetail(timestamp = action.timestamp))

    private fun CommunityState.reloadLoaded(action: CommunityReload.ReloadLoaded) =
        copy(
            featured = FeaturedCommunities(
                timestamp = action.timestamp,
                communities = action.communities
            )
        )

    private fun CommunityState.reloadReset(action: CommunityReload.ReloadReset) =
        copy(
            featured = FeaturedCommunities(timestamp = action.timestamp)
        )

    /**
     * When no detail is loaded, detail.detail stays null, so follow and unfollow make no change.
     */
    private fun CommunityState.follow() =
        copy(detail = detail.copy(detail = detail.detail?.increment()))

    private fun CommunityState.unFollow() =
        copy(detail = detail.copy(detail = detail.detail?.decrement()))
}
