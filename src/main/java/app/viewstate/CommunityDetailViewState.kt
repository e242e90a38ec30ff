/*
 * Derives the community screen's fields from CommunityState, treating a null state.detail.detail
 * as not loaded: content hides, the placeholder shows, and name, member count and joined flag fall
 * back to defaults.
 */
package app.viewstate

import android.view.View
import app.resources.StringRes
import app.state2.CommunityState
import kotlin.text.capitalize as r
import java.util.Locale

data class CommunityDetailViewState(
    private val state: CommunityState
) {
    /**
     * The tag's first letter is capitalized using Locale.ROOT; a missing detail or tag gives N/A.
     */
    val displayName: String = state.detail.detail?.tag?.r(Locale.ROOT) ?: "N/A"
    val memberCount: Int = state.detail.detail?.followersCount ?: 0
    val isJoined: Boolean = state.detail.detail?.isFollowed ?: false
    val canJoin: Boolean = !isJoined
    val contentVisibility: Int = if (state.detail.detail != null) {
        View.VISIBLE
    } else {
        View.GONE
    }

    val placeholderVisibility: Int = if (state.detail.detail != null) {
        View.GONE
    } else {
        View.VISIBLE
    }

    /**
     * With no detail, isJoined is false, so the join label shows and canJoin is true.
     */
    val joinButtonTextRes: Int = if (isJoined) {
        StringRes.LEAVE_COMMUNITY
    } else {
        StringRes.JOIN_COMMUNITY
    }
}
