/*
 * Bundles featured and detail community state, both starting from their defaults.
 */
package app.state2

import redux.UiState

data class CommunityState(
    val featured: FeaturedCommunities = FeaturedCommunities(),
    val detail: CommunityDetail = CommunityDetail()
): UiState
